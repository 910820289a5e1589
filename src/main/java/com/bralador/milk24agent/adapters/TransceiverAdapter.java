/*
 * Drives a RecyclerView that shows exactly two fixed cards: a list of paired Bluetooth units, and
 * a diagnostic card with report counters plus logout and refresh buttons. mCards maps each
 * position to a card constant, and that constant is also the view type, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder all key off the same values. Card contents are read from
 * BluetoothUtils and Preferences at bind time, so any rebind shows current values. Button presses
 * go to the CardInformationListener passed to the constructor.
 */
package com.bralador.milk24agent.adapters;

import android.content.Context;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralador.milk24agent.R;
import com.bralador.milk24agent.utils.BluetoothUtils;
import com.bralador.milk24agent.utils.Preferences;
import com.rey.material.widget.Button;
import com.rey.material.widget.TextView;

import java.util.ArrayList;

public class TransceiverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These constants are both entries in mCards and view types, so they must stay distinct.
     */
    private static final int PAIRED_UNIT_CARD = 1;
    private static final int DIAGNOSTIC_CARD = 2;

    /**
     * Array order is display order: position 0 is the paired-units card and position 1 the
     * diagnostic card.
     */
    private int[] mCards = {PAIRED_UNIT_CARD, DIAGNOSTIC_CARD};
    private CardInformationListener mInfoListener;

    /**
     * infoListener may be null, and then the diagnostic buttons get no click handlers from this
     * adapter.
     */
    public TransceiverAdapter(CardInformationListener infoListener){
        mInfoListener = infoListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType comes from getItemViewType, so it is a value taken from mCards; any other value
        // throws below.
        if(viewType == PAIRED_UNIT_CARD) {
            View itemView = LayoutInflater.
                    from(viewGroup.getContext()).
                    inflate(R.layout.card_list, viewGroup, false);
            return new CardListHolder(itemView, viewGroup.getContext());
        } else if(viewType == DIAGNOSTIC_CARD) {
            View itemView = LayoutInflater.
                    from(viewGroup.getContext()).
                    inflate(R.layout.card_settings_inf, viewGroup, false);
            return new CardInformationHolder(itemView, viewGroup.getContext());
        } else{
            throw new RuntimeException("Wrong view type!");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // i is the adapter position. The casts below rely on onCreateViewHolder having built the
        // holder type from the same mCards entry.
        switch (mCards[i]){
            case PAIRED_UNIT_CARD :{
                CardListHolder listHolder = (CardListHolder)viewHolder;
                listHolder.mTitle.setText(R.string.paired_units);
                // Previous rows are removed first, since a rebound holder would otherwise collect
                // duplicate unit rows.
                listHolder.mListView.removeAllViews();
                for(String unit:BluetoothUtils.getUtils().getPairedUnits()) {
                    TextView textView = new TextView(listHolder.mContext);
                    // An ActionMenuView.LayoutParams can be assigned here because it is a subclass
                    // of LinearLayoutCompat.LayoutParams. It gives full width and content height,
                    // and the margins below are raw pixels, not dp.
                    LinearLayoutCompat.LayoutParams params = new ActionMenuView.LayoutParams(ActionMenuView.LayoutParams.MATCH_PARENT, ActionMenuView.LayoutParams.WRAP_CONTENT);
                    params.setMargins(10, 5, 10, 5);
                    textView.setText(unit);
                    textView.setLayoutParams(params);
                    listHolder.mListView.addView(textView);
                }
                break;
            }
            case DIAGNOSTIC_CARD :{
                CardInformationHolder informationHolder = (CardInformationHolder)viewHolder;
                // The sent count is formatted into the sent_reports string resource, while the
                // received line below is built from a literal label.
                informationHolder.mSentInfo.setText(informationHolder.mContext.
                        getString(R.string.sent_reports, Preferences.getRawReportCounter()));
                informationHolder.mReceivedInfo.setText("Received: " + Preferences.getRawReportReceivedCounter());

                if(mInfoListener!=null){
                    // One listener serves both buttons and dispatches on the clicked view's id:
                    // the logout button calls onLogout, and any other view, here only refresh,
                    // calls onRefresh.
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(v.getId()== R.id.card_settings_inf_logout){
                                mInfoListener.onLogout();
                            }else{
                                mInfoListener.onRefresh();
                            }
                        }
                    };
                    // Setting the listeners on each bind replaces the earlier ones, so handlers do
                    // not stack on a rebound holder.
                    informationHolder.mRefresh.setOnClickListener(listener);
                    informationHolder.mLogOut.setOnClickListener(listener);
                }

                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always 2, the length of mCards.
        return mCards.length;
    }

    @Override
    public int getItemViewType(int position) {
       return mCards[position];
    }

     /**
      * Holds the paired-units card: a title and a container that onBindViewHolder fills with one
      * TextView per unit. T only types the DevicesAdapter field.
      */
     private class CardListHolder<T extends DevicesAdapter.DevicesAdapterInterface> extends RecyclerView.ViewHolder{

        TextView mTitle;
        LinearLayoutCompat mListView;
        DevicesAdapter<T> mAdapter;
         Context mContext;

        CardListHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            mTitle = itemView.findViewById(R.id.card_list_title);
            mListView = itemView.findViewById(R.id.card_list_list);
            // The DevicesAdapter starts with an empty list, so its constructor's draw adds no rows
            // to mListView.
            mAdapter = new DevicesAdapter<>(context, mListView, new ArrayList<T>(), new DevicesAdapter.DevicesAdapterListener<T>() {
                @Override
                public void onEdit(T object) {

                }
            });
        }
    }

    /**
     * Holds the diagnostic card's views. mContext is kept so string resources can be resolved at
     * bind time.
     */
    private class CardInformationHolder extends RecyclerView.ViewHolder{

        Button mLogOut;
        Button mRefresh;
        TextView mSentInfo;
        TextView mReceivedInfo;
        Context mContext;

        CardInformationHolder(View itemView, Context context) {
            super(itemView);
            mLogOut = itemView.findViewById(R.id.card_settings_inf_logout);
            mRefresh = itemView.findViewById(R.id.card_settings_inf_refresh);
            mSentInfo = itemView.findViewById(R.id.card_settings_inf_sended); // typo in the layout id
            mReceivedInfo = itemView.findViewById(R.id.card_settings_inf_received);
            mContext = context;
        }
    }

    /**
     * Callbacks for the diagnostic card's buttons, invoked from the click listener on the UI
     * thread.
     */
    public interface CardInformationListener{
        void onLogout();
        void onRefresh();
    }
}
