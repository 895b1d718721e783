/*
 * Looks up the four TextViews of a WithdrawalRecordHolder by id in bind, and sets them back to
 * null in unbind.
 */
package com.ixvafen.helloSchool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class WithdrawalRecordAdapter$WithdrawalRecordHolder$$ViewBinder<T extends WithdrawalRecordAdapter.WithdrawalRecordHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tx_tixianzfb = finder.castView(finder.findOptionalView(source, R.id.tx_tixianzfb, null), R.id.tx_tixianzfb, "field 'tx_tixianzfb'");
        // The lookup is optional, so a missing id leaves this field null rather than raising an
        // error.
        target.tx_tixianwx = finder.castView(finder.findOptionalView(source, R.id.tx_tixianwx, null), R.id.tx_tixianwx, "field 'tx_tixianwx'");
        target.tx_time = finder.castView(finder.findOptionalView(source, R.id.tx_time, null), R.id.tx_time, "field 'tx_time'");
        target.tx_jine = finder.castView(finder.findOptionalView(source, R.id.tx_jine, null), R.id.tx_jine, "field 'tx_jine'");
    }

    @Override
    public void unbind(T target) {
        // Clears all four references, so the holder no longer refers to the row's views.
        target.tx_tixianzfb = null;
        target.tx_tixianwx = null;
        target.tx_time = null;
        target.tx_jine = null;
    }
}
