/*
 * Shows a dialog with a from DatePicker and, in range mode, a to DatePicker, and reports the
 * picked dates to a six-int listener when OK is pressed. Instances come from
 * Companion.newInstance, which sets singleDateMode before the fragment is shown. onCreate switches
 * the process default locale, onCreateView inflates the layout, and onViewCreated binds the views
 * and configures them for the chosen mode. The cancel and OK buttons share one listener class,
 * told apart by an integer id. OK reads both pickers through the static accessors, which throw if
 * the views are not yet bound.
 */
package app.ui.daterange;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.a2i.apps.sangsadiotracker.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public final class DateRangePickerDialog extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the class's fully qualified name, set once in the static block and returned by
     * Companion.getTag.
     */
    public static final String TAG;
    public TextView titleTV;
    public TextView fromDateTitleTV;
    public DatePicker datePickerFrom;
    public TextView toDateTitleTV;
    public DatePicker datePickerTo;
    public TextView cancelBtn;
    public TextView okBtn;
    /**
     * Receives the from year, month and day, then the to year, month and day. DatePicker months
     * are zero-based, so January arrives as 0. When this is null, OK only dismisses.
     */
    public Function6<? super Integer, ? super Integer, ? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> dateRangeListener;
    /**
     * Read only in onViewCreated, so it must be set before the view is created; changing it
     * afterwards does not reconfigure an open dialog.
     */
    public boolean singleDateMode;
    public HashMap viewCache;

    static {
        String name = DateRangePickerDialog.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "DateRangePickerDialog::class.java.name");
        TAG = name;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            throw null;
        }
        // attachToRoot is false because the DialogFragment adds the returned view itself.
        return inflater.inflate(R.layout.fragment_date_range_picker_dialog, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        // Each lookup is checked by the Intrinsics helper, so a layout missing one of these ids
        // fails here rather than at first use.
        View found = view.findViewById(R.id.date_range_picker_title);
        Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.date_range_picker_title)");
        this.titleTV = (TextView) found;
        found = view.findViewById(R.id.date_range_picker_from_date_title);
        Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.d\u2026e_picker_from_date_title)");
        this.fromDateTitleTV = (TextView) found;
        found = view.findViewById(R.id.date_range_picker_from_date);
        Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.d\u2026e_range_picker_from_date)");
        this.datePickerFrom = (DatePicker) found;
        found = view.findViewById(R.id.date_range_picker_to_date_title);
        Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.d\u2026nge_picker_to_date_title)");
        this.toDateTitleTV = (TextView) found;
        found = view.findViewById(R.id.date_range_picker_to_date);
        Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.date_range_picker_to_date)");
        this.datePickerTo = (DatePicker) found;
        found = view.findViewById(R.id.date_range_picker_cancel_btn);
        Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.d\u2026_range_picker_cancel_btn)");
        this.cancelBtn = (TextView) found;
        found = view.findViewById(R.id.date_range_picker_ok_btn);
        Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.date_range_picker_ok_btn)");
        this.okBtn = (TextView) found;
        TextView textView;
        // In range mode the to-title and to-picker are made visible (0 is View.VISIBLE); in single
        // mode they keep whatever visibility the layout gives them.
        if (!this.singleDateMode) {
            textView = this.toDateTitleTV;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toDateTitleTV");
                throw null;
            }

            textView.setVisibility(0);
            DatePicker toPicker = this.datePickerTo;
            if (toPicker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("datePickerTo");
                throw null;
            }

            toPicker.setVisibility(0);
        } else {
            // Single date mode: only the "from" picker is used, limited to today
            textView = this.titleTV;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleTV");
                throw null;
            }

            // In single mode the title is replaced with a fixed text and the from-title is hidden
            // (8 is View.GONE).
            textView.setText("\u09a1\u09c7\u099f \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09c1\u09a8");
            textView = this.fromDateTitleTV;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fromDateTitleTV");
                throw null;
            }

            textView.setVisibility(8);
            DatePicker fromPicker = this.datePickerFrom;
            if (fromPicker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("datePickerFrom");
                throw null;
            }

            // The cap is the moment the view is created, so a dialog left open past midnight still
            // limits picks to the day it was opened.
            Calendar now = Calendar.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(now, "Calendar.getInstance()");
            fromPicker.setMaxDate(now.getTimeInMillis());
        }

        textView = this.cancelBtn;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelBtn");
            throw null;
        }

        // Id 0 is cancel and 1 is OK; both listeners hold this dialog, and any other id would make
        // onClick throw.
        textView.setOnClickListener(new ButtonClickListener(0, this));
        textView = this.okBtn;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("okBtn");
            throw null;
        }

        textView.setOnClickListener(new ButtonClickListener(1, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Switch the default locale to Bengali (Bangladesh)
        Locale locale = new Locale("bn", "BD");
        // Locale.setDefault changes the default for the whole process, not only this dialog, and
        // stays in effect after the dialog closes.
        Locale.setDefault(locale);
        Context c = this.getContext();
        Configuration config = null;
        Resources resources;
        // getContext is null when the fragment is not attached; the configuration step is then
        // skipped and only the default locale changes.
        if (c != null && (resources = c.getResources()) != null) {
            config = resources.getConfiguration();
        }
        if(config != null){
            // setLocale alters the Configuration object that getConfiguration returned.
            config.setLocale(locale);
            Context context = this.getContext();
            if (context != null) {
                context.createConfigurationContext(config);
            }
        }
    }

    /**
     * Static accessor used by the OK listener; it throws UninitializedPropertyAccessException if
     * called before onViewCreated has bound the picker.
     */
    public static final DatePicker getDatePickerFrom(DateRangePickerDialog dialog) {
        DatePicker picker = dialog.datePickerFrom;
        if (picker != null) {
            return picker;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("datePickerFrom");
            throw null;
        }
    }

    /**
     * Same contract as getDatePickerFrom, for the to-picker; in single mode it still returns the
     * bound picker.
     */
    public static final DatePicker getDatePickerTo(DateRangePickerDialog dialog) {
        DatePicker picker = dialog.datePickerTo;
        if (picker != null) {
            return picker;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("datePickerTo");
            throw null;
        }
    }

    /**
     * One class serves both buttons, with the id choosing the action; the dialog is held as Object
     * and cast on each click.
     */
    public static final class ButtonClickListener implements View.OnClickListener {
        public final Object dialog;
        public final int clickId;

        @Override
        public final void onClick(View view) {
            int id = this.clickId;
            DateRangePickerDialog dialog;
            switch (id) {
                case 0:
                    dialog = (DateRangePickerDialog) this.dialog;
                    dialog.dismiss();
                    break;
                case 1:
                    dialog = (DateRangePickerDialog) this.dialog;
                    // The listener runs before dismiss, while both pickers still hold their
                    // values. In single-date mode the to-picker is still read, so the last three
                    // values come from it as well.
                    Function6 listener = dialog.dateRangeListener;
                    if (listener != null) {
                        DatePicker fromPicker = dialog.datePickerFrom;
                        if (fromPicker == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("datePickerFrom");
                            throw null;
                        }

                        // Example: a from-date chosen in the third month is reported with month 2.
                        listener.invoke(fromPicker.getYear(), DateRangePickerDialog.getDatePickerFrom(dialog).getMonth(), DateRangePickerDialog.getDatePickerFrom(dialog).getDayOfMonth(), DateRangePickerDialog.getDatePickerTo(dialog).getYear(), DateRangePickerDialog.getDatePickerTo(dialog).getMonth(), DateRangePickerDialog.getDatePickerTo(dialog).getDayOfMonth());
                    }

                    dialog.dismiss();
                    break;
                default:
                    // throw null raises a NullPointerException for any id other than 0 or 1.
                    throw null;
            }

        }

        public ButtonClickListener(int clickId, Object dialog) {
            this.clickId = clickId;
            this.dialog = dialog;
        }
    }

    /**
     * Static shortcuts to the Companion factory; the no-argument form goes through
     * newInstance$default with mask 1, which gives range mode.
     */
    public static DateRangePickerDialog newInstance(boolean singleDateMode) {
        return Companion.newInstance(singleDateMode);
    }

    public static DateRangePickerDialog newInstance() {
        return Companion.newInstance$default(Companion, false, 1);
    }

    /**
     * Takes effect only when called before the dialog's view is created.
     */
    public final void setSingleDateMode(boolean singleDateMode) {
        this.singleDateMode = singleDateMode;
    }

    /**
     * Replaces any earlier listener; passing null makes OK just dismiss.
     */
    public final void setDateRangeListener(Function6<? super Integer, ? super Integer, ? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> listener) {
        this.dateRangeListener = listener;
    }

    public static final class Companion {
        /**
         * Sets the mode on a fresh instance before it is shown, so onViewCreated sees it.
         */
        public final DateRangePickerDialog newInstance(boolean singleDateMode) {
            DateRangePickerDialog dialog = new DateRangePickerDialog();
            dialog.singleDateMode = singleDateMode;
            return dialog;
        }

        // Bit 0 of mask set means singleDateMode takes its default (false)
        public static DateRangePickerDialog newInstance$default(Companion companion, boolean singleDateMode, int mask) {
            // Example: mask 1 gives 1 & 1 = 1, so false is used whatever singleDateMode was
            // passed, while mask 0 keeps the argument.
            return companion.newInstance((mask & 1) != 0 ? false : singleDateMode);
        }

        public final String getTag() {
            return DateRangePickerDialog.TAG;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
