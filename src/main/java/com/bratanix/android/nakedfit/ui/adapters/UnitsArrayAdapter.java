/*
 * Feeds a spinner-style widget from a string array using two row layouts. getView draws the
 * closed, selected value with the compact row layout. getDropDownView draws each entry of the open
 * list with the display-row layout, which has a divider. Both reuse convertView when one is
 * offered and otherwise inflate through the supplied LayoutInflater.
 */
package com.bratanix.android.nakedfit.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bratanix.android.nakedfit.R;

public class UnitsArrayAdapter extends ArrayAdapter<String> {

    /**
     * The same array given to the superclass; labels are read from it by position.
     */
    private String[] mItems;
    private LayoutInflater mLayoutInflater;

    public UnitsArrayAdapter(Context context, int resource, String[] objects, LayoutInflater layoutInflater) {
        super(context, resource, objects);
        mLayoutInflater = layoutInflater;
        mItems = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomViewSmall(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled row is offered; attachToRoot false because the list
            // view attaches the row itself.
            convertView = mLayoutInflater.inflate(R.layout.layout_spinnner_display_row, parent, false);
        }
        TextView label = (TextView) convertView.findViewById(R.id.textView);
        // Text is reset on every call, so a reused row never shows an earlier entry.
        label.setText(mItems[position]);
        // The last row has no divider below it
        convertView.findViewById(R.id.dividerBar).setVisibility((position == mItems.length - 1) ? View.GONE : View.VISIBLE);

        // With three units, rows 0 and 1 keep their divider and row 2 hides it. Visibility is set
        // both ways because rows are reused.
        return convertView;
    }

    private View getCustomViewSmall(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_spinner_row, parent, false);
        }
        TextView label = (TextView) convertView.findViewById(R.id.textView);
        label.setText(mItems[position]);
        return label;
    }


}
