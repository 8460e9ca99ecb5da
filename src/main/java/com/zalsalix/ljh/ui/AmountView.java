/*
 * Every change, from a button or from typing, goes through etAmount.setText or the keyboard and
 * lands in afterTextChanged. That method parses the text, caps it at goods_storage, and only then
 * stores amount and notifies the listener. The buttons never write amount directly, so the text
 * field drives the value and the listener sees only accepted values.
 */
package com.zalsalix.ljh.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalsalix.ljh.R;

/**
 * 数量控件：减号、输入框、加号。数量在0到上限（setGoods_storage）之间，初始为0，
 * 每次变化回调OnAmountChangeListener。
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private int amount = 0;
    /**
     * The limit is 1 until setGoods_storage is called, so with amount starting at 0 only 0 or 1
     * can be reached.
     */
    private int goods_storage = 1;
    private OnAmountChangeListener mListener;
    private EditText etAmount;
    private Button btnDecrease;
    private Button btnIncrease;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = (EditText) findViewById(R.id.et_amount);
        btnDecrease = (Button) findViewById(R.id.btn_amount_decrease);
        btnIncrease = (Button) findViewById(R.id.btn_amount_increase);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        // The text is set before the watcher is added, so the initial 0 never goes through
        // afterTextChanged.
        etAmount.setText(String.valueOf(amount));
        etAmount.addTextChangedListener(this);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    /**
     * 设置上限，当前数量超出时降到上限
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        // Lowering the limit below amount calls setText, which re-enters afterTextChanged to store
        // and report the new value. For example, amount 5 and limit 3 set the text to "3", and the
        // listener gets 3.
        if (amount > goods_storage) {
            etAmount.setText(String.valueOf(goods_storage));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_amount_decrease) {
            if (amount > 0) {
                etAmount.setText(String.valueOf(amount - 1));
            }
        } else if (id == R.id.btn_amount_increase) {
            if (amount < goods_storage) {
                etAmount.setText(String.valueOf(amount + 1));
            }
        }
        etAmount.clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int value;
        if (s.toString().isEmpty()) {
            // 清空输入框算0
            value = 0;
        } else {
            try {
                value = Integer.parseInt(s.toString());
            } catch (NumberFormatException e) {
                // Text that does not parse as an int, such as a number past the int range, counts
                // as the limit.
                value = goods_storage;
            }
        }
        // Example with limit 10 and typed "25": setText("10") re-enters this method with 10, which
        // is stored and reported, and the return here keeps 25 from being stored or reported.
        if (value > goods_storage) {
            // 超过上限改成上限，改字会再进来一次
            etAmount.setText(String.valueOf(goods_storage));
            // This puts the cursor after the replaced digits so typing continues from the end.
            etAmount.setSelection(etAmount.getText().length());
            return;
        }
        amount = value;
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
