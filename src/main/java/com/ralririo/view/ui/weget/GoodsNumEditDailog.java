/*
 * A dialog for editing a goods quantity with minus and plus buttons, which keeps the
 * current-number label and the edit field in step through setNum. The minus button never lowers
 * the value below 1 and is disabled at 1, while plus enables it again. The caller supplies the OK
 * action through setOkOnClickListener.
 */
package com.ralririo.view.ui.weget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralririo.view.R;
import com.ralririo.view.common.StringUtils;

public class GoodsNumEditDailog extends Dialog {
    public EditText numTxt;
    public Button desBtn, addBtn, okBtn;
    public TextView num_current, price;

    public void setNum(String num) {
        num_current.setText(num);
        numTxt.setText(num);
    }


    /**
     * Only this constructor inflates the layout and wires the buttons; the other two leave every
     * view field null, so setNum and setOkOnClickListener depend on this one.
     */
    public GoodsNumEditDailog(Context context) {
        super(context, R.style.dialog_style);

        setContentView(R.layout.dialog_edit_num_goods);

        numTxt = (EditText) findViewById(R.id.num_edt);
        desBtn = (Button) findViewById(R.id.des_btn);
        addBtn = (Button) findViewById(R.id.add_btn);
        okBtn = (Button) findViewById(R.id.ok);
        price = (TextView) findViewById(R.id.price);
        num_current = (TextView) findViewById(R.id.num_current);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        desBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numString = numTxt.getText().toString();
                // Blank text is ignored; otherwise the text must parse as an int. From 2 the value
                // becomes 1 and the button is disabled; at 1 the value stays and the button is
                // disabled.
                if (StringUtils.isNotEmpty(numString.trim())) {
                    int num = Integer.valueOf(numString);
                    if (num > 1) {
                        num--;
                        setNum("" + num);
                    }
                    if (num == 1) {
                        desBtn.setEnabled(false);
                    }
                }
            }
        });

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numString = numTxt.getText().toString();
                if (StringUtils.isNotEmpty(numString.trim())) {
                    int num = Integer.valueOf(numString);
                    num++;
                    setNum("" + num);
                    // Any value above 1 enables minus again, e.g. when 1 becomes 2.
                    if (num > 1) {
                        desBtn.setEnabled(true);
                    }
                }
            }
        });
    }

    public void setOkOnClickListener(View.OnClickListener onClickListener) {
        okBtn.setOnClickListener(onClickListener);
    }

    public GoodsNumEditDailog(Context context, int theme) {
        super(context, theme);
    }

    protected GoodsNumEditDailog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
