/*
 * Backs the executor picker's result list, with one row per Contact. Selection is kept as a flag
 * on the Contact objects themselves, not in a separate set. New pages arrive through
 * setContactList and are pre-ticked against the caller's chosen contacts. setSelected and unselect
 * let the caller bring rows in line with choices made elsewhere, matching rows by sameContact. A
 * tap on a row's box flips that row's flag and passes the Contact to the listener.
 */
package pm.baoviet.office.ui.dialog.multiselectexecutor.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pm.baoviet.office.R;
import pm.baoviet.office.data.model.Contact;

/**
 * Search results of the contact picker: each page given to setContactList is added after the
 * rows already shown, and a tap on a row's check box toggles it and tells the listener.
 */
public class ExecutorAdapter extends RecyclerView.Adapter<ExecutorAdapter.ExecutorHolder> {

    /**
     * Holds the Contact objects passed in, not copies, so flags changed here are seen by every
     * other holder. getListData exposes this same list, so outside changes show after the next
     * notify.
     */
    private final List<Contact> contactList = new ArrayList<>();
    private OnContactChangeListener listener;
    private boolean isCheckSelectable = false;
    private int assignByUserId = -1;
    /**
     * Never null, because the setter maps null to empty; binding calls contains and trim on it
     * without a check. Empty means no highlight.
     */
    private String textSearch = "";
    private int totalLevel = -1;

    public OnContactChangeListener getListener() {
        return listener;
    }

    public void setListener(OnContactChangeListener listener) {
        this.listener = listener;
    }

    public void setOnContactChangeListener(OnContactChangeListener listener) {
        this.listener = listener;
    }

    public int getAssignByUserId() {
        return assignByUserId;
    }

    public void setAssignByUserId(int assignByUserId) {
        this.assignByUserId = assignByUserId;
    }

    public void setIsShowCheckBox(boolean isShowCheckBox) {
        this.isCheckSelectable = isShowCheckBox;
    }

    public void setTotalLevel(int totalLevel) {
        this.totalLevel = totalLevel;
    }

    public String getTextSearch() {
        return textSearch;
    }

    public void setTextSearch(String textSearch) {
        this.textSearch = textSearch == null ? "" : textSearch;
    }

    /**
     * The live backing list, not a copy.
     */
    public List<Contact> getListData() {
        return contactList;
    }

    /**
     * Marks every row with the contact's id as selected.
     */
    public void setSelected(Contact contact) {
        // Ticks every duplicate row that matches by sameContact. Unlike unselect, it leaves the
        // argument's own flag as it is. notifyDataSetChanged rebinds all rows so the boxes catch
        // up.
        for (Contact item : contactList) {
            if (sameContact(item, contact)) {
                item.setSelected(true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the rows matching the contact, and the contact itself.
     */
    public void unselect(Contact contact) {
        contact.setSelected(false);
        for (Contact item : contactList) {
            if (sameContact(item, contact)) {
                item.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Adds a page after the rows already shown; those among them that are in selected come
     * checked.
     */
    public void setContactList(List<Contact> contacts, List<Contact> selected) {
        // When selected is null, nothing is pre-ticked. Flags are only ever set to true here, so a
        // contact that arrives already flagged stays ticked. With 20 new contacts and 3 chosen,
        // this makes 60 sameContact calls.
        if (selected != null) {
            for (Contact item : contacts) {
                for (Contact chosen : selected) {
                    if (sameContact(item, chosen)) {
                        item.setSelected(true);
                    }
                }
            }
        }
        // Rows are only appended and duplicates across pages are kept. A new search must call
        // clearContactList first, or its rows land after the old ones.
        contactList.addAll(contacts);
        notifyDataSetChanged();
    }

    /**
     * Also resets the search text, so no highlight is left on later rows.
     */
    public void clearContactList() {
        textSearch = "";
        contactList.clear();
        notifyDataSetChanged();
    }

    // Device contacts have no id: they match by mobile, or by email when they have no mobile.
    private static boolean sameContact(Contact a, Contact b) {
        // For example, a device contact with mobile 555 matches a directory contact with mobile
        // 555. If the first contact's mobile is null, only equal non-null emails match.
        if (a.isLocalContact() || b.isLocalContact()) {
            if (a.getMobile() != null) {
                return a.getMobile().equals(b.getMobile());
            }
            return a.getEmail() != null && a.getEmail().equals(b.getEmail());
        }
        // Contacts without an id never match, not even one contact compared with itself.
        return a.getId() != null && a.getId().equals(b.getId());
    }

    @NonNull
    @Override
    public ExecutorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_executor, parent, false);
        return new ExecutorHolder(view);
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ExecutorHolder holder, int position) {
        Contact item = contactList.get(position);
        View itemView = holder.itemView;
        TextView tvPhone = itemView.findViewById(R.id.tv_phone_number);
        // A search with "@" shows the email, so the typed text can be highlighted in it.
        if (textSearch.contains("@") || item.getMobile() == null) {
            // A null email or mobile shows as empty text, because makeSectionOfTextBold turns null
            // into an empty string.
            tvPhone.setText(makeSectionOfTextBold(item.getEmail()));
        } else {
            tvPhone.setText(makeSectionOfTextBold(item.getMobile()));
        }
        ((TextView) itemView.findViewById(R.id.tv_avatar)).setText(item.getAvatarName());
        // Device contacts show their name, and directory contacts show their alias or, when it is
        // null, their full name. The name is trimmed first, so the bold range is counted on the
        // trimmed text.
        String name = item.isLocalContact() ? item.getName()
                : item.getAlias() != null ? item.getAlias() : item.getFullName();
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(
                makeSectionOfTextBold(name == null ? null : name.trim()));
        ((ImageView) itemView.findViewById(R.id.img_contact_type)).setImageResource(
                item.isLocalContact() ? R.drawable.ic_contact : R.drawable.ic_workplace);

        AppCompatCheckBox checkBox = itemView.findViewById(R.id.chk_executor);
        // Set from the model on every bind, because a recycled view still shows the previous row's
        // state.
        checkBox.setChecked(item.isSelected());
        checkBox.setOnClickListener(v -> {
            // Read at click time, not captured at bind time, because the holder may now show
            // another row. After notifyDataSetChanged it is NO_POSITION until the next layout, and
            // the tap is then ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            Contact contact = contactList.get(adapterPosition);
            contact.setSelected(!contact.isSelected());
            // The click has already toggled the box; this puts it back in step with the flag just
            // flipped.
            checkBox.setChecked(contact.isSelected());
            if (listener != null) {
                listener.onSelectContact(contact);
            }
        });
    }

    // Bolds the first match of the search text, ignoring case.
    private SpannableStringBuilder makeSectionOfTextBold(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // Both texts are lowered with the same locale. For example, textSearch " An " and the text
        // "Tran Anh" give the query "an", found at index 2, so characters 2 to 4 turn bold black;
        // the later "An" stays plain.
        String query = textSearch.trim().toLowerCase(Locale.US);
        if (text != null && !query.isEmpty()) {
            int start = text.toLowerCase(Locale.US).indexOf(query);
            if (start >= 0) {
                int end = start + query.length();
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
                builder.setSpan(new ForegroundColorSpan(Color.BLACK), start, end, 0);
            }
        }
        return builder;
    }

    public static class ExecutorHolder extends RecyclerView.ViewHolder {
        public ExecutorHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnContactChangeListener {
        void onSelectContact(Contact contact);
    }
}
