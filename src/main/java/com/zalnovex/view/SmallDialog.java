/*
 * Builds and shows the app's dialogs: a bottom sheet wrapping a date/time picker or a
 * MaxPowerView, a bottom-sheet list, centred two- and three-button message boxes, and a one-button
 * tip. Each show method inflates a layout, wires its buttons and calls show() itself. Results go
 * back through the listener field stored by the matching setter. Handlers read that field at click
 * time, so a listener may be set before or just after the show call. The picker and the power
 * sheet share timeOnClick, list rows use itemOnClick, two-button boxes use qrqxOnClick and the
 * three-button box uses multipleOnClick; one instance holds one listener of each kind.
 */
package com.zalnovex.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.adapter.ScanTypeDialogAdapter;
import com.zalnovex.adapter.SmallDialogAdapter;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.DatePick;
import com.zalnovex.model.ScanType;
import com.zalnovex.toole.L;
import com.zalnovex.toole.Tooles;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class SmallDialog {

    /**
     * Receives the confirmed text from both the time picker and the max power sheet. Neither
     * confirm handler checks it for null, so it must be set before the user taps confirm.
     */
    private TimeOnClick timeOnClick;
    /**
     * Called for list row taps. The call sits in a try block, so when this is null a tap only
     * closes the sheet.
     */
    private ItemOnClick itemOnClick;
    /**
     * Optional for the two-button boxes: every handler checks it for null and dismisses either
     * way.
     */
    private qrqxOnClick qrqxOnClick;
    /**
     * Needed by createThreeBoxDialog, whose handlers call it without a null check.
     */
    private multipleOnClick multipleOnClick;

    /**
     * Gets the picked value as text; for setMaxPower it is whatever MaxPowerView.getMaxPower
     * returns.
     */
    public interface TimeOnClick {
        void confirm(String time);
    }

    /**
     * Picker with no title; the same flag rules apply as in the four-argument form.
     */
    public void setActivityTimeChoose(final Context activity, String powerTime, int flag) {
        setActivityTimeChoose(activity, null, powerTime, flag);
    }

    /**
     * Same picker with a title (e.g. 选择开始时间) shown between the two buttons; a null or empty
     * title keeps it hidden.
     */
    public void setActivityTimeChoose(final Context activity, String title, String powerTime, int flag) {

        // flag picks the pattern that powerTime must match and that parses it: 1 yyyy-MM-dd, 2
        // yyyy-MM, 3 yyyy, 4 HH:mm, 5 yyyy-MM-dd HH:mm:ss, 6 MM, 7 dd, any other value yyyy-MM-dd
        // HH:mm. For flag 5, mFormat keeps its initial value, which is the same pattern. The same
        // flag is also passed to DatePick.
        DateFormat format = null;
        String mFormat = "yyyy-MM-dd HH:mm:ss";
        if (flag == 1) {
            mFormat = "yyyy-MM-dd";
            format = new SimpleDateFormat(mFormat);
        } else if (flag == 2) {
            mFormat = "yyyy-MM";
            format = new SimpleDateFormat(mFormat);
        } else if (flag == 3) {
            mFormat = "yyyy";
            format = new SimpleDateFormat(mFormat);
        } else if (flag == 6) {
            mFormat = "MM";
            format = new SimpleDateFormat(mFormat);
        } else if (flag == 7) {
            mFormat = "dd";
            format = new SimpleDateFormat(mFormat);
        } else if (flag == 4) {
            format = new SimpleDateFormat("HH:mm");
            mFormat = "HH:mm";
        } else if (flag == 5) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else {
            mFormat = "yyyy-MM-dd HH:mm";
            format = new SimpleDateFormat(mFormat);
        }
        // If Tooles.isDate rejects powerTime for the chosen pattern, the method returns without
        // showing anything, and the caller's listener is never called.
        if (!Tooles.isDate(powerTime, mFormat)) {
            return;
        }

        // Any exception from inflating, parsing or window setup is swallowed here, which also
        // leaves no dialog on screen.
        try {

            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_timepicker, null);
            if (title != null && title.length() > 0) {
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            }
            // DatePick gets the inflated view and the flag. Its screen height comes from
            // StaticDatas.heightPixels, set before the picker is initialised below.
            final DatePick mDateTimePicker = new DatePick(view, flag, activity);
            mDateTimePicker.screenheight = StaticDatas.heightPixels;

            // Only the fields present in the pattern come from powerTime; with flag 4, for
            // example, only hour and minute do. Calendar.MONTH is zero-based, so a March value
            // reaches initDateTimePicker as 2.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(powerTime));
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            Dialog timeDialog = new Dialog(activity,
                    R.style.BottomDialog);
            timeDialog.setContentView(view);

            // Seeds the picker with the parsed fields. Confirm later reads
            // mDateTimePicker.getTime(), so the text handed back is built by DatePick, not copied
            // from powerTime.
            mDateTimePicker.initDateTimePicker(year, month, day, hour, minute);

            // Cancel only closes the sheet; timeOnClick is not called.
            view.findViewById(R.id.tvQx).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    timeDialog.dismiss();
                }
            });

            // Reads timeOnClick at tap time, so a listener set after this method returns is still
            // used.
            view.findViewById(R.id.tvQr).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    timeOnClick.confirm(mDateTimePicker.getTime());
                    timeDialog.dismiss();
                }
            });

            // setContentView must run first. The view was inflated with no parent, so it has
            // layout params only after the dialog's container adopts it. A 0 dp value converts to
            // 0 px, so the sheet gets no bottom gap and the full screen width, for example 1080 px
            // on a 1080-px-wide screen.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view
                    .getLayoutParams();
            params.bottomMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 0, activity.getResources()
                            .getDisplayMetrics());
            params.width = activity.getResources().getDisplayMetrics().widthPixels
                    - (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 0, activity.getResources()
                            .getDisplayMetrics());
            view.setLayoutParams(params);
            // Bottom gravity plus the slide animation style turn the dialog into a bottom sheet.
            // Touching outside cancels it without any callback.
            timeDialog.getWindow().setGravity(Gravity.BOTTOM);
            timeDialog.getWindow().setWindowAnimations(
                    R.style.BottomDialog_Animation);
            timeDialog.setCanceledOnTouchOutside(true);
            timeDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            timeDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Uses the same bottom-sheet frame around a MaxPowerView built from flag and power. power is
     * not checked here, so the view decides how it is shown. Exceptions are swallowed and leave no
     * dialog.
     */
    public void setMaxPower(final Context activity, String power, int flag) {
        try {
            final MaxPowerView maxPowerView = new MaxPowerView(activity, flag, power);
            final Dialog powerDialog = new Dialog(activity, R.style.BottomDialog);
            powerDialog.setContentView(maxPowerView);

            maxPowerView.findViewById(R.id.tvQx).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    powerDialog.dismiss();
                }
            });
            maxPowerView.findViewById(R.id.tvQr).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The value is read from the view at tap time and goes through the shared
                    // timeOnClick, in the same way as the picker's text.
                    String power = maxPowerView.getMaxPower();
                    timeOnClick.confirm(power);
                    L.i("power：" + power);
                    powerDialog.dismiss();
                }
            });

            // The same order rule as the picker applies: the params exist only after
            // setContentView.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) maxPowerView.getLayoutParams();
            params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                    activity.getResources().getDisplayMetrics());
            params.width = activity.getResources().getDisplayMetrics().widthPixels
                    - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                    activity.getResources().getDisplayMetrics());
            maxPowerView.setLayoutParams(params);
            powerDialog.getWindow().setGravity(Gravity.BOTTOM);
            powerDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            powerDialog.setCanceledOnTouchOutside(true);
            powerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            powerDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Implementers override one of the two methods. The two-argument form, which the list sheet
     * calls, forwards to the index-only form by default, and that one does nothing unless
     * overridden.
     */
    public interface ItemOnClick {
        default void ItemClick(int position, String msg) { ItemClick(position); }
        default void ItemClick(int position) {}
    }

    /**
     * SmallDialogAdapter draws the rows, and the same array supplies the text passed to ItemClick.
     */
    public void dialog(Context context, String title, final String[] list) {
        dialog(context, title, list, new SmallDialogAdapter(context, list));
    }

    /**
     * A null list stays null, so the sheet opens with no rows; otherwise the list is copied into
     * an array.
     */
    public void dialog(Context context, String title, List<String> list) {
        dialog(context, title, list != null ? list.toArray(new String[0]) : null);
    }

    /**
     * Same sheet listing the labels of the ScanType entries; itemOnClick gets the row index.
     */
    public void dialogScanType(Context context, String title, List<ScanType> list) {
        // A null list gives an empty label array, so the sheet has no rows and no adapter is
        // attached. ScanTypeDialogAdapter draws the rows, while ItemClick also receives the label
        // at the tapped index.
        String[] labels = new String[list != null ? list.size() : 0];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = list.get(i).getLabel();
        }
        dialog(context, title, labels, new ScanTypeDialogAdapter(context, list));
    }

    /**
     * Shared builder for every list sheet. list decides the sizing, whether rows are attached and
     * the text given to ItemClick; adapter only renders rows. Both must therefore describe the
     * same entries in the same order, because list[position] is read for the tapped row.
     */
    private void dialog(Context context, String title, final String[] list, BaseAdapter adapter) {
        final Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
        ListView lvList = (ListView) contentView.findViewById(R.id.lvList);
        View vLine = contentView.findViewById(R.id.vLine);

        // The title shows only when it is longer than one character. A one-character, empty or
        // null title hides both the title and its divider.
        if (title != null && title.length() > 1) {
            tvTitle.setText(title);
            vLine.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }

        // A null or empty list attaches neither the adapter nor a click listener, so only the
        // cancel row works.
        if (list != null && list.length > 0) {
            // More than five entries fix the list height to the dp_330 dimension, so the remaining
            // rows scroll. For example, 7 entries get the fixed height, while 5 keep the layout's
            // own height.
            if (list.length > 5) {
                ViewGroup.LayoutParams layoutParams = lvList.getLayoutParams();
                layoutParams.height = (int) context.getResources().getDimension(R.dimen.dp_330);
                lvList.setLayoutParams(layoutParams);
            }
            lvList.setAdapter(adapter);
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Any exception from the callback, including one from a null itemOnClick, is
                    // swallowed. The sheet closes after every row tap either way.
                    try {
                        if (list != null && list.length > 0) {
                            itemOnClick.ItemClick(position, list[position]);
                        }
                    } catch (Exception e) {
                    }

                    bottomDialog.dismiss();
                }
            });
        }

        // The cancel row closes the sheet without calling itemOnClick.
        contentView.findViewById(R.id.llCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        // The content is set before its layout params are read, because they exist only once the
        // dialog's container holds the view. The sheet then gets full width, no bottom margin and
        // bottom gravity, as in the picker.
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                context.getResources().getDisplayMetrics());
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels
                - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                context.getResources().getDisplayMetrics());
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        bottomDialog.show();

    }

    /**
     * Centred two-button box built from dialog_box. A null or empty title leaves the layout's own
     * title text in place; createBoxNameDialog hides it instead.
     */
    public void createBoxDialog(Context context, String title, String msg) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_box, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.tip_dialog);

        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        if (title != null && title.length() > 0) {
            tvTitle.setText(title);
        }

        TextView tipTextView = (TextView) v.findViewById(R.id.message);
        tipTextView.setText(msg);

        final Dialog tipDialog = new Dialog(context, R.style.loading_dialog);
        // Not cancelable, so back and outside taps do not close it. Only the two buttons do, each
        // after its qrqxOnClick call.
        tipDialog.setCancelable(false);
        tipDialog.setContentView(layout, new LinearLayout.LayoutParams(
                -1, -1));

        // 此处可以设置dialog显示的位置
        Window window = tipDialog.getWindow();
        WindowManager.LayoutParams params2 = window.getAttributes();
        // With centre gravity, a y of -150 places the box 150 px above the vertical centre.
        params2.y = -150;
        window.setGravity(Gravity.CENTER);

        // qxButton calls qrqxOnClick.qx and qrButton calls qr. Both close the box after the
        // callback.
        v.findViewById(R.id.qxButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (qrqxOnClick != null) {
                    qrqxOnClick.qx();
                }
                tipDialog.dismiss();
            }
        });
        TextView confirmButton = (TextView) v.findViewById(R.id.qrButton);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (qrqxOnClick != null) {
                    qrqxOnClick.qr();
                }
                tipDialog.dismiss();
            }
        });

        tipDialog.show();
    }

    /**
     * The same box built from dialog_box1, which has no title, using the layout's own button
     * labels.
     */
    public void createBoxDialog(Context context, String msg) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_box1, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.tip_dialog);

        TextView tipTextView = (TextView) v.findViewById(R.id.message);
        tipTextView.setText(msg);

        final Dialog tipDialog = new Dialog(context,
                R.style.loading_dialog);// 创建自定义样式的Dialog
        tipDialog.setCancelable(false);
        tipDialog.setContentView(layout, new LinearLayout.LayoutParams(
                -1, -1));// 设置布局

        // 此处可以设置dialog显示的位置
        Window window = tipDialog.getWindow();
        WindowManager.LayoutParams params2 = window.getAttributes();
        params2.y = -150;
        window.setGravity(Gravity.CENTER);

        v.findViewById(R.id.qxButton).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        if (qrqxOnClick != null) {
                            qrqxOnClick.qx();
                        }
                        tipDialog.dismiss();
                    }
                });
        TextView confirmButton = (TextView) v.findViewById(R.id.qrButton);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (qrqxOnClick != null) {
                    qrqxOnClick.qr();
                }
                tipDialog.dismiss();
            }
        });

        tipDialog.show();// 显示Dialog
    }

    /**
     * dialog_box1 box with custom button labels. A null or empty qx or qr keeps that button's text
     * from the layout.
     */
    public void createBoxDialog(Context context, String msg, String qx, String qr) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_box1, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.tip_dialog);// 加载布局

        TextView tipTextView = (TextView) v.findViewById(R.id.message);// 提示文字
        tipTextView.setText(msg);// 设置加载信息

        Button qxButton = (Button) v.findViewById(R.id.qxButton);
        Button qrButton = (Button) v.findViewById(R.id.qrButton);

        if (qx != null && qx.length() > 0) {
            qxButton.setText(qx + "");
        }
        if (qr != null && qr.length() > 0) {
            qrButton.setText(qr + "");
        }

        final Dialog tipDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式的Dialog
        tipDialog.setCancelable(false);
        tipDialog.setContentView(layout, new LinearLayout.LayoutParams(
                -1, -1));// 设置布局

        // 此处可以设置dialog显示的位置
        Window window = tipDialog.getWindow();
        WindowManager.LayoutParams params2 = window.getAttributes();
        params2.y = -150;
        window.setGravity(Gravity.CENTER);

        // The listeners are looked up by id again, so they land on the same buttons whose labels
        // were set above.
        v.findViewById(R.id.qxButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (qrqxOnClick != null) {
                    qrqxOnClick.qx();
                }
                tipDialog.dismiss();
            }
        });
        TextView confirmButton = (TextView) v.findViewById(R.id.qrButton);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (qrqxOnClick != null) {
                    qrqxOnClick.qr();
                }
                tipDialog.dismiss();
            }
        });

        tipDialog.show();// 显示Dialog
    }

    /**
     * Titled box with custom labels. The title view is hidden (GONE) when title is null or empty,
     * and an empty label keeps the layout's text.
     */
    public void createBoxNameDialog(Context context, String title, String msg, String qx, String qr) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_box, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.tip_dialog);

        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        if (title != null && title.length() > 0) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        TextView tipTextView = (TextView) v.findViewById(R.id.message);
        tipTextView.setText(msg);

        Button qxButton = (Button) v.findViewById(R.id.qxButton);
        Button qrButton = (Button) v.findViewById(R.id.qrButton);

        if (qx != null && qx.length() > 0) {
            qxButton.setText(qx + "");
        }
        if (qr != null && qr.length() > 0) {
            qrButton.setText(qr + "");
        }

        final Dialog tipDialog = new Dialog(context,
                R.style.loading_dialog);
        tipDialog.setCancelable(false);
        tipDialog.setContentView(layout, new LinearLayout.LayoutParams(
                -1, -1));

        // 此处可以设置dialog显示的位置
        Window window = tipDialog.getWindow();
        WindowManager.LayoutParams params2 = window.getAttributes();
        params2.y = -150;
        window.setGravity(Gravity.CENTER);

        // The same routing as the other boxes: qx for the cancel button, qr for confirm, and a
        // dismiss after each.
        v.findViewById(R.id.qxButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (qrqxOnClick != null) {
                    qrqxOnClick.qx();
                }
                tipDialog.dismiss();
            }
        });
        TextView confirmButton = (TextView) v.findViewById(R.id.qrButton);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (qrqxOnClick != null) {
                    qrqxOnClick.qr();
                }
                tipDialog.dismiss();
            }
        });

        tipDialog.show();
    }


    /**
     * Callbacks for createThreeBoxDialog: qx comes from qxButton, qr1 from qr1Button and qr2 from
     * qr2Button.
     */
    public interface multipleOnClick {
        void qx();

        void qr1();

        void qr2();
    }

    /**
     * Centred three-button box. The title and message are set as given, even when null or empty.
     * The box is not cancelable, so one of the three buttons must be tapped, and each tap closes
     * it after its callback.
     */
    public void createThreeBoxDialog(Context context, String title, String msg) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_threebox, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.tip_dialog);

        ((TextView) v.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) v.findViewById(R.id.message)).setText(msg);

        final Dialog tipDialog = new Dialog(context,
                R.style.loading_dialog);
        tipDialog.setCancelable(false);
        tipDialog.setContentView(layout, new LinearLayout.LayoutParams(
                -1, -1));

        // 此处可以设置dialog显示的位置
        Window window = tipDialog.getWindow();
        WindowManager.LayoutParams params2 = window.getAttributes();
        params2.y = -150;
        window.setGravity(Gravity.CENTER);

        v.findViewById(R.id.qxButton).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        multipleOnClick.qx();
                        tipDialog.dismiss();
                    }
                });
        v.findViewById(R.id.qr1Button).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        multipleOnClick.qr1();
                        tipDialog.dismiss();
                    }
                });
        v.findViewById(R.id.qr2Button).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        multipleOnClick.qr2();
                        tipDialog.dismiss();
                    }
                });

        tipDialog.show();// 显示Dialog
    }

    /**
     * 提示对话框
     */
    public static void createTipDialog(Context context, String msg) {
        // Static, so it needs no instance and uses no listener. Its single button is the only way
        // to close it, because it is not cancelable. It sits 250 px above centre, higher than the
        // two-button boxes.
        final LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_tip, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.tip_dialog);

        TextView tipTextView = (TextView) v.findViewById(R.id.message);
        Button comfirmButton = (Button) v.findViewById(R.id.confirmButton);
        tipTextView.setText(msg);

        final Dialog tipDialog = new Dialog(context,
                R.style.loading_dialog);
        tipDialog.setCancelable(false);
        tipDialog.setContentView(layout, new LinearLayout.LayoutParams(
                -1, -1));

        // 此处可以设置dialog显示的位置
        Window window = tipDialog.getWindow();
        WindowManager.LayoutParams params2 = window.getAttributes();
        params2.y = -250;
        window.setGravity(Gravity.CENTER);

        comfirmButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });

        tipDialog.show();
    }

    /**
     * Each setter replaces the stored listener, and the next tap on an open dialog uses the new
     * one.
     */
    public void setOnTimeClickLitenter(TimeOnClick time) {
        this.timeOnClick = time;
    }

    public void setOnDialogItemClickLitenter(ItemOnClick item) {
        this.itemOnClick = item;
    }

    /**
     * When this is null, the two-button boxes still close but make no call.
     */
    public void setQrqxOnClickLitenter(qrqxOnClick listener) {
        this.qrqxOnClick = listener;
    }

    public void setMultipleOnClickLitenter(multipleOnClick listener) {
        this.multipleOnClick = listener;
    }


    /**
     * In every two-button box, qr is called from qrButton and qx from qxButton.
     */
    public interface qrqxOnClick {
        void qr();

        void qx();
    }
}
