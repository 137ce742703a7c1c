/*
 * Lists the statements for one tab, "paid" or any other value, inside a RecyclerView. onCreateView
 * reads the "tab" argument, sets the tip text and wires an adapter whose item clicks open the
 * detail screen; onViewCreated, which runs after it, requests the statements for that tab. The
 * result switches between the list with its tip and an empty view.
 */
package com.global.seller.center.business.wallet.finance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.wallet.R;
import com.global.seller.center.business.wallet.finance.adapter.OblarenNewFinanceAdapter;
import com.global.seller.center.business.wallet.finance.utils.DefaultAbsMtopListenerImpl;
import com.global.seller.center.business.wallet.finance.utils.StatementBean;
import com.global.seller.center.business.wallet.finance.utils.StatementItem;
import com.global.seller.center.business.wallet.finance.utils.WalletMtopCallback;
import com.global.seller.center.business.wallet.finance.utils.WalletUtils;
import com.global.seller.center.middleware.ui.base.AbsBaseFragment;

public class OblarenNewFinanceFragment extends AbsBaseFragment
{

    private TextView mEmptyView;

    private TextView mTipView;

    private RecyclerView mRecyclerView;

    private String mTabType;

    private OblarenNewFinanceAdapter mAdapter;

    /**
     * Vertical divider drawn with the given drawable between list rows.
     */
    private RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int id)
    {
        DividerItemDecoration didecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        didecoration.setDrawable(getResources().getDrawable(id));
        return didecoration;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_oblaren_finance, container, false);
        // Without arguments mTabType stays null and is sent to the request unchanged.
        if (getArguments() != null)
            mTabType = getArguments().getString("tab");
        mEmptyView = rootView.findViewById(R.id.fragment_oblaren_finance_empty);
        mRecyclerView = rootView.findViewById(R.id.fragment_oblaren_finance_list);
        mTipView = rootView.findViewById(R.id.fragment_oblaren_finance_tip);
        // Only the exact value "paid" selects the paid tip; "notPaid", null or anything else gets
        // the not-paid tip.
        mTipView.setText(getResources().getString("paid".equals(mTabType) ?
            R.string.oblaren_wallet_statement_paid_tip : R.string.oblaren_wallet_statement_not_paid_tip));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(getRecyclerViewDivider(R.drawable.recycler_divider));
        mAdapter = new OblarenNewFinanceAdapter(getContext());
        // A tapped statement is passed to the detail activity, which receives it through the
        // intent.
        mAdapter.setOnItemClickListener(new OblarenNewFinanceAdapter.OnRecyclerViewItemClickListener<StatementItem>()
        {
            @Override
            public void onItemClick(View view, StatementItem data)
            {
                OblarenNewFinanceDetailActivity.newInstance(view.getContext(), data);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Loading shows until either callback runs; both paths hide it.
        showLazLoading();
        WalletUtils.requestStatement(mTabType, new DefaultAbsMtopListenerImpl<>(new WalletMtopCallback<StatementBean>()
        {
            @Override
            public void onSuccess(String action, String code, StatementBean result)
            {
                hideLazLoading();
                // A null result, a null list or an empty list all count as no data.
                if (result != null && result.getStatementData() != null && result.getStatementData().size() > 0)
                {
                    mEmptyView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mTipView.setVisibility(View.VISIBLE);
                    mAdapter.update(result.getStatementData());
                }
                else
                {
                    // Reuses onFailure so an empty answer shows the same empty view as a failed
                    // request; the arguments are not read there.
                    onFailure(action, code);
                }
            }

            @Override
            public void onFailure(String code, String description)
            {
                // Hides the list and tip and shows the empty view, the reverse of the success
                // branch.
                hideLazLoading();
                mEmptyView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mTipView.setVisibility(View.GONE);
            }
        }));
    }
}
