/*
 * Renders device-like elements as stacked rows inside a given LinearLayoutCompat, with no view
 * recycling. The constructor draws at once. redraw replaces the list's contents and rebuilds every
 * row from scratch. Each row comes from the item_list_device layout and is filled through the
 * DevicesAdapterInterface getters.
 */
package com.bralador.milk24agent.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;

import com.bralador.milk24agent.R;
import com.rey.material.widget.TextView;

import java.util.List;

public class DevicesAdapter<T extends DevicesAdapter.DevicesAdapterInterface>{

    private Context mContext;
    private LinearLayoutCompat mLayout;
    private List<T> mElements;
    private DevicesAdapterListener mListener;

    public interface DevicesAdapterListener<T>{
        void onEdit(T object);
    }

    public interface DevicesAdapterInterface{
        String getTitle();
        String getSubtitle();
        boolean isDeleted();
        void remove();
    }

    public DevicesAdapter(Context context, LinearLayoutCompat layout, List<T> elements, DevicesAdapterListener<T> listener) {
        this.mLayout = layout;
        this.mContext = context;
        this.mElements = elements;
        this.mListener = listener;
        draw();
    }

    private void draw(){
        // Deleted elements keep their place in mElements but get no row.
        for(final T element:mElements){
            if(!element.isDeleted()) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                // Inflating with a null parent means the root's layout_ attributes from the XML
                // are not applied, and mLayout supplies default layout params when the view is
                // added.
                View view = inflater.inflate(R.layout.item_list_device, null);
                TextView title = view.findViewById(R.id.list_element_device_title);
                TextView subtitle = view.findViewById(R.id.list_element_device_subtitle);
                if (element.getTitle() != null) {
                    title.setVisibility(View.VISIBLE);
                    title.setText(element.getTitle());
                } else {
                    title.setVisibility(View.GONE);
                }
                if (element.getSubtitle() != null) {
                    subtitle.setVisibility(View.VISIBLE);
                    subtitle.setText(element.getSubtitle());
                } else {
                    subtitle.setVisibility(View.GONE);
                }

                // The delete and edit controls are hidden on every row, so these rows offer no
                // actions.
                view.findViewById(R.id.list_element_device_delete).setVisibility(View.GONE);
                view.findViewById(R.id.list_element_device_edit).setVisibility(View.GONE);

                mLayout.addView(view);
            }
        }
    }

    public void redraw(List<T> elements){
        // Clears and refills the same list object given to the constructor, so the caller's list
        // changes too. Passing that very list here empties it before addAll, which leaves no rows.
        this.mElements.clear();
        this.mElements.addAll(elements);
        // Old rows must be removed first because draw only appends.
        mLayout.removeAllViews();
        draw();
    }

}
