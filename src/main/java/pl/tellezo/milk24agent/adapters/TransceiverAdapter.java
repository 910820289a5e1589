/*
 * Supplies the transceiver screen's RecyclerView with a fixed pair of cards. One lists the names
 * of paired Bluetooth units. The other is a diagnostic card with sent and received report counters
 * plus refresh and logout buttons. Each entry of mCards is both the card at that position and its
 * view type, so getItemViewType, onCreateViewHolder and onBindViewHolder all switch on the same
 * constants. Every bind reads fresh data from BluetoothUtils and Preferences, so callers update
 * the cards with notifyDataSetChanged, and button presses go to the CardInformationListener.
 */
package pl.tellezo.milk24agent.adapters;

import android.content.Context;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rey.material.widget.Button;
import com.rey.material.widget.TextView;

import java.util.ArrayList;

import pl.tellezo.milk24agent.R;
import pl.tellezo.milk24agent.utils.BluetoothUtils;
import pl.tellezo.milk24agent.utils.Preferences;

public class TransceiverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface CardInformationListener {
        void onRefresh();
        void onLogout();
    }

    private static final int PAIRED_UNIT_CARD = 1;
    private static final int DIAGNOSTIC_CARD = 2;

    /**
     * The order sets the positions: position 0 is the paired-unit card and position 1 the
     * diagnostic card, and getItemCount returns this array's length.
     */
    private int[] mCards = {PAIRED_UNIT_CARD, DIAGNOSTIC_CARD};

    private CardInformationListener mInfoListener;

    public TransceiverAdapter(CardInformationListener cardInformationListener) {
        mInfoListener = cardInformationListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == PAIRED_UNIT_CARD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_list, parent, false);
            return new CardListHolder(view, parent.getContext());
        } else if (type == DIAGNOSTIC_CARD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_settings_inf, parent, false);
            return new CardInformationHolder(view, parent.getContext());
        } else {
            // Only the two card constants are valid view types; any other value is a programming
            // error.
            throw new RuntimeException("Wrong view type!");
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        switch (mCards[position]) {
            case PAIRED_UNIT_CARD:
                CardListHolder listHolder = (CardListHolder) holder;
                listHolder.mTitle.setText(R.string.paired_units);

                // Holders are rebound on every refresh, so the old rows are removed first; without
                // this, each refresh would append the names again.
                listHolder.mListView.removeAllViews();
                for (String name : BluetoothUtils.getUtils().getPairedUnits()) {
                    TextView textView = new TextView(listHolder.mContext);
                    // ActionMenuView.LayoutParams is a subclass of
                    // LinearLayoutCompat.LayoutParams, so it fits this variable; the margins are
                    // raw pixels, not dp.
                    LinearLayoutCompat.LayoutParams params = new ActionMenuView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(10,5,10,5);
                    textView.setText(name);
                    textView.setLayoutParams(params);
                    listHolder.mListView.addView(textView);
                }
                break;
            case DIAGNOSTIC_CARD:
                CardInformationHolder infoHolder = (CardInformationHolder) holder;
                // The sent count is formatted through a string resource, while the received line
                // is built by plain concatenation.
                infoHolder.mSentInfo.setText(infoHolder.mContext.getString(R.string.sent_reports, Preferences.getRawReportCounter()));
                infoHolder.mReceivedInfo.setText("Received: " + Preferences.getRawReportReceivedCounter());
                // With no listener, the buttons get no click handler.
                if (mInfoListener != null) {

                    // One listener serves both buttons: a click on the logout view calls onLogout,
                    // and a click on any other view, here the refresh button, calls onRefresh.
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.card_settings_inf_logout) {
                                mInfoListener.onLogout();
                            } else {
                                mInfoListener.onRefresh();
                            }
                        }
                    };
                    infoHolder.mRefresh.setOnClickListener(listener);
                    infoHolder.mLogOut.setOnClickListener(listener);
                }
                break;
            default:
        }
    }

    @Override
    public int getItemCount() {
        return mCards.length;
    }

    @Override
    public int getItemViewType(int position) {
        return mCards[position];
    }

    /**
     * Also builds a DevicesAdapter over an empty list, which draws no rows; onBindViewHolder adds
     * the paired names to mListView directly.
     */
    private class CardListHolder<T extends DevicesAdapter.DevicesAdapterInterface> extends RecyclerView.ViewHolder {

        TextView mTitle;

        LinearLayoutCompat mListView;

        Context mContext;

        DevicesAdapter<T> mAdapter;

        public CardListHolder(View v, Context context) {
            super(v);
            mContext = context;
            mTitle = v.findViewById(R.id.card_list_title);
            mListView = v.findViewById(R.id.card_list_list);
            mAdapter = new DevicesAdapter<>(context, mListView, new ArrayList<T>(), new DevicesAdapter.DevicesAdapterListener<T>() {
                @Override
                public void onEdit(T element) {

                }
            });
        }
    }

    /**
     * Caches the diagnostic card's views, so each bind only sets text and listeners.
     */
    private class CardInformationHolder extends RecyclerView.ViewHolder {

        Button mLogOut;
        Button mRefresh;
        TextView mSentInfo;
        TextView mReceivedInfo;
        Context mContext;

        public CardInformationHolder(View v, Context context) {
            super(v);
            mLogOut = v.findViewById(R.id.card_settings_inf_logout);
            mRefresh = v.findViewById(R.id.card_settings_inf_refresh);
            mSentInfo = v.findViewById(R.id.card_settings_inf_sended);
            mReceivedInfo = v.findViewById(R.id.card_settings_inf_received);
            mContext = context;
        }
    }
}
