/*
 * Renders a list of items as inflated rows appended to a given LinearLayoutCompat, without a
 * RecyclerView. Rows are built once in the constructor and rebuilt by redraw. Deleted items are
 * skipped, and a null title or subtitle hides that text view.
 */
package pl.tellezo.milk24agent.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;

import com.rey.material.widget.TextView;

import java.util.List;

import pl.tellezo.milk24agent.R;

public class DevicesAdapter<T extends DevicesAdapter.DevicesAdapterInterface> {

    private Context mContext;

    /**
     * Kept by reference: redraw clears and refills this list, which changes the caller's list too.
     */
    private List<T> mElements;

    private DevicesAdapterListener mListener;

    private LinearLayoutCompat mLayout;

    public interface DevicesAdapterListener<T> {
        void onEdit(T element);
    }

    public interface DevicesAdapterInterface {
        void remove();
        String getTitle();
        String getSubtitle();
        boolean isDeleted();
    }

    public DevicesAdapter(Context context, LinearLayoutCompat layout, List<T> elements, DevicesAdapterListener<T> listener) {
        mLayout = layout;
        mContext = context;
        mElements = elements;
        mListener = listener;
        draw();
    }

    /**
     * Appends rows without clearing the layout first, so a second call would duplicate rows;
     * redraw removes the old views before calling it.
     */
    private void draw() {
        for (T device : mElements) {
            if (!device.isDeleted()) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_list_device, null);
                TextView title = v.findViewById(R.id.list_element_device_title);
                TextView subtitle = v.findViewById(R.id.list_element_device_subtitle);
                if (device.getTitle() != null) {
                    title.setVisibility(View.VISIBLE);
                    title.setText(device.getTitle());
                } else {
                    title.setVisibility(View.GONE);
                }
                if (device.getSubtitle() != null) {
                    subtitle.setVisibility(View.VISIBLE);
                    subtitle.setText(device.getSubtitle());
                } else {
                    subtitle.setVisibility(View.GONE);
                }
                // No row shows delete or edit controls, whatever the item.
                v.findViewById(R.id.list_element_device_delete).setVisibility(View.GONE);
                v.findViewById(R.id.list_element_device_edit).setVisibility(View.GONE);
                mLayout.addView(v);
            }
        }
    }

    /**
     * Example: with two stored items and a new list of three, one of them deleted, the layout ends
     * up with two rows.
     */
    public void redraw(List<T> devices) {
        mElements.clear();
        mElements.addAll(devices);
        mLayout.removeAllViews();
        draw();
    }
}
