/*
 * Opens date and date-time pickers and turns the chosen value into the forms callers use. Most
 * overloads build the app's DatePickerDialogFragment or DateTimePickerDialogFragment on the
 * activity's fragment manager, one uses the materialdatetimepicker DatePickerDialog, and the
 * string overloads parse a day-month-year string into a {day, zero-based month, year} array before
 * forwarding to an array overload. Date listeners receive two-digit, one-based day and month
 * strings, while date-time listeners receive raw Calendar ints with a zero-based month.
 */
package pm.baoviet.office.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.Unit;

import pm.baoviet.office.widget.datepicker.DatePickerDialogFragment;
import pm.baoviet.office.widget.datetimepicker.DateTimePickerDialogFragment;

public class DatePickerUtil {
    /**
     * Opens at today, writes the picked date to textView as dd/MM/yyyy and passes the same padded
     * parts to the listener; activity must be an AppCompatActivity because of the cast on the
     * builder.
     */
    public static void createAndShowDatePicker(Activity activity, TextView textView, Calendar minDate,
            Calendar maxDate, Boolean isShowIgnore, OnDatePickerListener listener) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialogFragment
                .Builder(activity, ((AppCompatActivity) activity).getSupportFragmentManager())
                .setTime(today.getTime())
                .setMinDate(minDate)
                .setMaxDate(maxDate)
                .isShowUnselectedDate(isShowIgnore)
                .setOnClickPositive(date -> {
                    int day = date.get(Calendar.DAY_OF_MONTH);
                    // Calendar months start at 0, so 1 is added; day 7 in month index 8 becomes
                    // "07" and "09".
                    int month = date.get(Calendar.MONTH) + 1;
                    int year = date.get(Calendar.YEAR);
                    String dateStr = "";
                    String monthStr = month <= 9 ? "0" + month : String.valueOf(month);
                    String dayStr = day <= 9 ? "0" + day : String.valueOf(day);
                    dateStr = dayStr + "/" + monthStr + "/" + year;
                    textView.setText(dateStr);
                    if (listener != null) {
                        listener.onDateSet(dayStr, monthStr, String.valueOf(year));
                    }
                    // The builder callbacks are Kotlin function types, so each lambda returns
                    // Unit.
                    return Unit.INSTANCE;
                }).setOnClickUnSelectButton(datePickerDialogFragment -> {
                    if (listener != null) {
                        listener.onUnselectDate();
                    }
                    datePickerDialogFragment.dismiss();
                    return Unit.INSTANCE;
                }).show();
    }

    /**
     * currentDate is {day, zero-based month, year}; the picker opens there and reports padded
     * strings without touching any view. A null minDate leaves the lower bound unset.
     */
    public static void createAndShowDatePicker(Activity activity, int[] currentDate, String tag, Calendar minDate, Boolean isShowIgnore, OnDatePickerListener listener) {
        Calendar today = Calendar.getInstance();
        // Calendar.set takes year, month, day in that order, hence the reversed indexes; the time
        // of day stays at now.
        today.set(currentDate[2], currentDate[1], currentDate[0]);

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                int month = monthOfYear + 1;
                String monthStr = month <= 9 ? "0" + month : String.valueOf(month);
                String dayStr = dayOfMonth <= 9 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                if (listener != null) {
                    listener.onDateSet(dayStr, monthStr, year + "");
                }
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));

        if (minDate != null) {
            datePickerDialog.setMinDate(minDate);
        }
        // When tag is null, the fragment tag falls back to "Datepickerdialog".
        datePickerDialog.show(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), tag == null ? "Datepickerdialog" : tag);
    }

    /**
     * Same dialog as the first overload, but it opens at currentDate and leaves any display to the
     * listener.
     */
    public static void createAndShowDatePicker(Activity activity, int[] currentDate, Calendar minDate,
            Calendar maxDate, Boolean isShowIgnore, OnDatePickerListener listener) {
        Calendar today = Calendar.getInstance();
        today.set(currentDate[2], currentDate[1], currentDate[0]);
        new DatePickerDialogFragment
                .Builder(activity, ((AppCompatActivity) activity).getSupportFragmentManager())
                .setTime(today.getTime())
                .setMinDate(minDate)
                .setMaxDate(maxDate)
                .isShowUnselectedDate(isShowIgnore)
                .setOnClickPositive(date -> {
                    int day = date.get(Calendar.DAY_OF_MONTH);
                    int month = date.get(Calendar.MONTH) + 1;
                    int year = date.get(Calendar.YEAR);
                    String monthStr = month <= 9 ? "0" + month : String.valueOf(month);
                    String dayStr = day <= 9 ? "0" + day : String.valueOf(day);
                    if (listener != null) {
                        listener.onDateSet(dayStr, monthStr, String.valueOf(year));
                    }
                    return Unit.INSTANCE;
                }).setOnClickUnSelectButton(datePickerDialogFragment -> {
                    if (listener != null) {
                        listener.onUnselectDate();
                    }
                    datePickerDialogFragment.dismiss();
                    return Unit.INSTANCE;
                }).show();
    }

    /**
     * Returns the current moment with only its year replaced by 1980.
     */
    public static Calendar getDefaultNgaySinh() {
        Calendar ngaySinhCalendar = Calendar.getInstance();
        ngaySinhCalendar.set(Calendar.YEAR, 1980);
        return ngaySinhCalendar;
    }

    /**
     * onDateSet gets zero-padded strings with a one-based month; onUnselectDate fires from the
     * unselect button.
     */
    public interface OnDatePickerListener {
        void onDateSet(String day, String month, String year);

        void onUnselectDate();
    }

    public static void createAndShowDateAndTimePicker(Activity activity, TextView textView, String date, String time,
            Calendar minDate, Calendar maxDate, Boolean showHourAndTime, Boolean vehicleExcept,
            OnDateAndTimePickerListener listener) {
        Calendar calendar = Calendar.getInstance();
        // A missing date or time opens the picker at today 00:00; otherwise date is read as
        // day/month/year and time as hour:minute, so "08:30" gives hour 8 and minute 30.
        // Non-numeric parts make parseInt throw.
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(time)) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.clear(Calendar.MINUTE);
            calendar.clear(Calendar.SECOND);
            calendar.clear(Calendar.MILLISECOND);
        } else {
            String[] dateFromString = date.split("/", 3);
            // The month is stored zero-based for Calendar.
            int[] ngayhieuluc = { Integer.parseInt(dateFromString[0]), Integer.parseInt(dateFromString[1]) - 1,
                    Integer.parseInt(dateFromString[2]) };
            String[] timeFromString = time.split(":", 2);
            int[] gioHieuLuc = { Integer.parseInt(timeFromString[0]), Integer.parseInt(timeFromString[1]) };
            calendar.set(ngayhieuluc[2], ngayhieuluc[1], ngayhieuluc[0], gioHieuLuc[0], gioHieuLuc[1]);
        }
        // When only an upper bound is given, the picker opens at maxDate instead of the parsed or
        // default value.
        Calendar time2 = minDate == null && maxDate != null ? maxDate : calendar;
        new DateTimePickerDialogFragment
                .Builder(activity, ((AppCompatActivity) activity).getSupportFragmentManager())
                .setTime(time2.getTime())
                .setMinDate(minDate)
                .setMaxDate(maxDate)
                .setVacationMode(showHourAndTime)
                .setVacationStart(vehicleExcept)
                .setOnClickPositive(date2 -> {
                    int day = date2.get(Calendar.DAY_OF_MONTH);
                    int month = date2.get(Calendar.MONTH);
                    int year = date2.get(Calendar.YEAR);
                    int hour = date2.get(Calendar.HOUR_OF_DAY);
                    int min = date2.get(Calendar.MINUTE);
                    textView.setText("");
                    // The chosen moment is shown as dd/MM/yyyy HH:mm using the default locale.
                    textView.setText(new SimpleDateFormat("dd/MM/yyyy HH:mm").format(date2.getTime()));

                    // The month passed here stays zero-based, unlike OnDatePickerListener; the
                    // listener is called without a null check, so it must be given.
                    listener.onDateSet(day, month, year, hour, min);
                    return Unit.INSTANCE;
                }).show();
    }

    /**
     * Same parsing and starting-point rule as the overload above; the builder is configured only
     * with setShowHour instead of the two vacation flags.
     */
    public static void createAndShowDateAndTimePicker(Activity activity, TextView textView, String date, String time,
            Calendar minDate, Calendar maxDate,
            Boolean showHour, OnDateAndTimePickerListener listener) {
        Calendar calendar = Calendar.getInstance();

        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(time)) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.clear(Calendar.MINUTE);
            calendar.clear(Calendar.SECOND);
            calendar.clear(Calendar.MILLISECOND);
        } else {
            String[] dateFromString = date.split("/", 3);
            int[] ngayhieuluc = { Integer.parseInt(dateFromString[0]), Integer.parseInt(dateFromString[1]) - 1,
                    Integer.parseInt(dateFromString[2]) };
            String[] timeFromString = time.split(":", 2);
            int[] gioHieuLuc = { Integer.parseInt(timeFromString[0]), Integer.parseInt(timeFromString[1]) };
            calendar.set(ngayhieuluc[2], ngayhieuluc[1], ngayhieuluc[0], gioHieuLuc[0], gioHieuLuc[1]);
        }
        Calendar time2 = minDate == null && maxDate != null ? maxDate : calendar;
        new DateTimePickerDialogFragment
                .Builder(activity, ((AppCompatActivity) activity).getSupportFragmentManager())
                .setTime(time2.getTime())
                .setMinDate(minDate)
                .setMaxDate(maxDate)
                .setShowHour(showHour)
                .setOnClickPositive(date2 -> {
                    int day = date2.get(Calendar.DAY_OF_MONTH);
                    int month = date2.get(Calendar.MONTH);
                    int year = date2.get(Calendar.YEAR);
                    int hour = date2.get(Calendar.HOUR_OF_DAY);
                    int min = date2.get(Calendar.MINUTE);
                    textView.setText("");
                    textView.setText(new SimpleDateFormat("dd/MM/yyyy HH:mm").format(date2.getTime()));

                    listener.onDateSet(day, month, year, hour, min);
                    return Unit.INSTANCE;
                }).show();
    }

    /**
     * Receives Calendar field values: a zero-based month and a 24-hour hour.
     */
    public interface OnDateAndTimePickerListener {
        void onDateSet(int day, int month, int year, int hour, int minute);
    }

    /**
     * split is a regular expression, so a separator such as "." needs escaping; with "/" the text
     * "07/09/<year>" becomes {7, 8, year} for the materialdatetimepicker overload.
     */
    public static void createAndShowDatePicker(Activity mContext, String dateString, String split,
            String tag, Calendar minDate, Boolean isShowIgnore, OnDatePickerListener listener) {
        String[] stringBD = dateString.split(split, 3);
        int[] dateBD = { Integer.parseInt(stringBD[0]), Integer.parseInt(stringBD[1]) - 1,
                Integer.parseInt(stringBD[2]) };
        createAndShowDatePicker(mContext, dateBD, tag, minDate, isShowIgnore, listener);
    }

    /**
     * Same parsing, but forwards to the builder-based overload that also takes maxDate.
     */
    public static void createAndShowDatePicker2(Activity activity, String dateString, String split, Calendar minDate, Calendar maxDate, Boolean isShowIgnore, OnDatePickerListener listener) {
        String[] stringBD = dateString.split(split,3);
        int[] dateBD = {Integer.parseInt(stringBD[0]), Integer.parseInt(stringBD[1]) - 1, Integer.parseInt(stringBD[2])};
        createAndShowDatePicker(activity, dateBD, minDate, maxDate, isShowIgnore, listener);
    }
}
