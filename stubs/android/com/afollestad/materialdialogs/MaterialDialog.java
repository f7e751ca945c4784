// Stand-in for material-dialogs' MaterialDialog: a real android.app.AlertDialog built by the Builder from the
// title, content, custom view, buttons and progress bar it was given; button taps reach the SingleButtonCallbacks.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    private View customView;
    private ProgressBar progressBar;
    private TextView progressText;
    private String progressNumberFormat = "%1d/%2d";

    protected MaterialDialog(final Builder b) {
        super(b.context, android.R.style.Theme_Material_Light_Dialog_Alert);
        if (b.title != null) setTitle(b.title);
        if (b.content != null) setMessage(b.content);
        setCancelable(b.cancelable);
        if (b.positiveText != null) setButton(BUTTON_POSITIVE, b.positiveText, click(b.onPositive, DialogAction.POSITIVE));
        if (b.negativeText != null) setButton(BUTTON_NEGATIVE, b.negativeText, click(b.onNegative, DialogAction.NEGATIVE));
        if (b.customViewRes != 0) {
            customView = LayoutInflater.from(getContext()).inflate(b.customViewRes, null);
            if (b.wrapInScrollView) {
                ScrollView scroll = new ScrollView(getContext());
                scroll.addView(customView);
                setView(scroll);
            } else {
                setView(customView);
            }
        } else if (b.progress) {
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (24 * getContext().getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad / 2, pad, 0);
            boolean horizontal = !b.indeterminate || b.indeterminateHorizontal;
            progressBar = new ProgressBar(getContext(), null,
                    horizontal ? android.R.attr.progressBarStyleHorizontal : android.R.attr.progressBarStyle);
            progressBar.setIndeterminate(b.indeterminate);
            progressBar.setMax(b.max);
            box.addView(progressBar);
            if (!b.indeterminate && b.showMinMax) {
                progressText = new TextView(getContext());
                box.addView(progressText);
            }
            setView(box);
            updateProgressText();
        }
        if (b.backgroundColor != null) getWindow().setBackgroundDrawable(new ColorDrawable(b.backgroundColor));
    }

    private DialogInterface.OnClickListener click(final SingleButtonCallback cb, final DialogAction action) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (cb != null) cb.onClick(MaterialDialog.this, action);
            }
        };
    }

    public View getCustomView() {
        return customView;
    }

    public void setMaxProgress(final int max) {
        onUi(new Runnable() {
            @Override
            public void run() {
                progressBar.setMax(max);
                updateProgressText();
            }
        });
    }

    public void setProgress(final int progress) {
        onUi(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(progress);
                updateProgressText();
            }
        });
    }

    public void setProgressNumberFormat(final String format) {
        onUi(new Runnable() {
            @Override
            public void run() {
                progressNumberFormat = format;
                updateProgressText();
            }
        });
    }

    // The app sets progress from a download thread; views are touched on the main thread only.
    private void onUi(Runnable r) {
        if (progressBar == null) return;
        progressBar.post(r);
    }

    private void updateProgressText() {
        if (progressText != null) {
            progressText.setText(String.format(progressNumberFormat, progressBar.getProgress(), progressBar.getMax()));
        }
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, content, positiveText, negativeText;
        private SingleButtonCallback onPositive, onNegative;
        private boolean cancelable = true;
        private int customViewRes;
        private boolean wrapInScrollView;
        private Integer backgroundColor;
        private boolean progress, indeterminate, showMinMax, indeterminateHorizontal;
        private int max;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        /**
         * This stub ignores the theme argument; the real Builder applies the given theme to the
         * dialog. The stub's dialog always uses the fixed Material light alert style set in the
         * constructor.
         */
        public Builder theme(@NonNull Theme theme) {
            return this;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int res) {
            positiveText = context.getText(res);
            return this;
        }

        public Builder negativeText(int res) {
            negativeText = context.getText(res);
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            customViewRes = layoutRes;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            return progress(indeterminate, max, false);
        }

        public Builder progress(boolean indeterminate, int max, boolean showMinMax) {
            progress = true;
            this.indeterminate = indeterminate;
            this.max = max;
            this.showMinMax = showMinMax;
            return this;
        }

        public Builder progressIndeterminateStyle(boolean horizontal) {
            indeterminateHorizontal = horizontal;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
