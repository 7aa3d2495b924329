/*
 * Keeps the invoice overview's isScrolledToTop flag in step with a ListView's scroll position.
 * Only onScroll does any work.
 */
package de.meldalio.android.customercenter.view;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceOverviewViewModel;

public class InvoiceOnScrollListener implements AbsListView.OnScrollListener {

    private InvoiceOverviewViewModel viewModel;

    public static AbsListView.OnScrollListener newInstance(InvoiceOverviewViewModel viewModel) {
        return new InvoiceOnScrollListener(viewModel);
    }

    public InvoiceOnScrollListener(InvoiceOverviewViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With no visible rows, the flag keeps its last value. Only the pixel top of child 0 is
        // checked: top 0 gives true, and top -12 after scrolling gives false. The view must be a
        // ListView for the cast to succeed.
        if (visibleItemCount > 0) {

            View topChild = ((ListView) view).getChildAt(0);
            int scrollTop = topChild.getTop();

            viewModel.isScrolledToTop.set(scrollTop == 0);
        }
    }
}
