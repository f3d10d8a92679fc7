/*
 * Declares what a contact-picking screen must handle: saved executor or coworker id lists, picker
 * select and cancel, the contact list result, and error messages.
 */
package pm.baoviet.office.ui.contactbase;

import com.base.BaseNavigator;

import java.util.List;

import pm.baoviet.office.base.BvNavigator;
import pm.baoviet.office.data.model.Contact;

/**
 * Callbacks of ContactBaseViewModel to a screen that picks people from the contact search.
 */
public interface ContactBaseNavigator extends BaseNavigator, BvNavigator {

    void saveAllContactExecutorSuccess(List<Integer> executorIdList);

    void saveAllContactCoworkerSuccess(List<Integer> coworkerIdList);

    void onError(String msg);

    void select();

    void cancel();

    void getContactListSuccess(List<Contact> contacts);

    void getContactListFailed(String msg);
}
