/*
 * Custom view that draws a donut chart of invoice sums. updateInvoiceItemSumsList sorts the items,
 * stores the sum of their absolute amounts and requests a redraw; draw then paints one pie slice
 * per item with a gap between slices and covers the center with a white circle. Nothing is drawn
 * until data has been set.
 */
package de.meldalio.android.customercenter.invoices.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class InvoiceDetailsChartView extends View {

	private double totalSumOfItems;
	private List<InvoiceSumsItem> graphData;

	public InvoiceDetailsChartView(Context context) {
		super(context);
	}

	public InvoiceDetailsChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InvoiceDetailsChartView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		if (graphData != null) {

			// Slices start at the top (-90 degrees) and run clockwise.
			float startAngle=-90;

			//clipping circle
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			// The ring is a tenth of the width thick, because the white inner circle is inset by
			// this amount on every side.
			float space = getWidth() / 10f;

			for (InvoiceSumsItem item : graphData) {
				// Each slice gets its share of 360 degrees minus 1.8 degrees per item; e.g. 4
				// items leave 352.8 degrees, so an item holding half the total sweeps 176.4
				// degrees.
				double proportion= Math.abs(item.getAmount()) / totalSumOfItems;
				float sweepAngle = (float) (proportion * (360 - graphData.size() * 1.8f));

				paint.setColor(item.getColor());
				// Drawing sweepAngle - 0.9 and then advancing by sweepAngle + 1.8 leaves a
				// 2.7-degree gap after each slice, and all steps together add up to a full 360
				// degrees.
				canvas.drawArc(new RectF(0, 0, getWidth(), getHeight()),
						startAngle,
						sweepAngle- 0.9f,
						true,
						paint);

				startAngle += sweepAngle+1.8f;
			}

			paint.setColor(Color.WHITE);
			canvas.drawArc(new RectF(space, space, getWidth() -space, getHeight() -space),
					0,
					360,
					true,
					paint);


		}


		
	}


	private List<InvoiceSumsItem> FilterGraphData (List<InvoiceSumsItem>listdata)
	{
		List<InvoiceSumsItem> invoiceSumsArray = new ArrayList<InvoiceSumsItem>();

		//sort list
		Collections.sort(listdata, new Comparator<InvoiceSumsItem>() {
			@Override
			public int compare(InvoiceSumsItem lhs, InvoiceSumsItem rhs) {

				if(lhs.getAmount()<0&&rhs.getAmount()>=0)
				{
					return -1;
				} else if(lhs.getAmount()>=0&&rhs.getAmount()<0)
				{
					return 1;
				}

				if (Math.abs(lhs.getAmount())>Math.abs(rhs.getAmount())) {
					return -1;
				} else if (Math.abs(lhs.getAmount())<Math.abs(rhs.getAmount())) {
					return 1;
				} else {
					return 0;
				}
			}
		});

		// The result is a new list holding the same items in sorted order.
		for (int i=0; i<listdata.size(); i++) {

			invoiceSumsArray.add(listdata.get(i));

		}
		return invoiceSumsArray;
	}

	public void updateInvoiceItemSumsList(List<InvoiceSumsItem> items) {
		//sort list for useful display
		graphData = FilterGraphData(items);

		//recalc total sum of items
		double sum = 0;
		for (InvoiceSumsItem item: graphData) {
			sum += Math.abs(item.getAmount());
		}
		totalSumOfItems = sum;

		invalidate();
	}
}
