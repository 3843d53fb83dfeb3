/*
 * Lists countries for a phone-code picker. Each row shows the name with the current search text
 * coloured, and the code, with a marker shown only on the row whose code equals mLastCode.
 * setNewDate supplies the list and search text together, setLastCode moves the marker, and both
 * rebind every row. A row tap passes the country stored in the row's tag to the listener given at
 * construction; destroy drops the listener and context.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotor.mfun.sdk.PhoneNumberManager;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TextColorSpan;

import java.util.List;

public class CountryCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(PhoneNumberManager.Country country);
    }

    List<PhoneNumberManager.Country> mData;
    /**
     * The search text that is highlighted inside each country name; it is replaced by setNewDate.
     */
    public String mSearchId = "";
    /**
     * Code of the country to mark. A row is marked when its code equals this exactly.
     */
    public String mLastCode;

    public CountryCodeAdapter(Context context,OnItemClickListener onItemClickListener){
        mContext = context;
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * After destroy, row taps are ignored because the listener is null.
     */
    public void destroy(){
        this.mOnItemClickListener = null;
        this.mContext = null;
    }

    public void setLastCode(String code){
        this.mLastCode = code;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(inflater.inflate(R.layout.mfun_adapter_item_country,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder){

            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.mCountryName.setText(
                    genSpannableLow(
                            mData.get(position).getCountryName(),
                            mSearchId,R.color.mfun_colorPrimary));

            PhoneNumberManager.Country country = mData.get(position);
            itemViewHolder.mCountryCode.setText(mData.get(position).getCountryCode());
            // Visibility is set both ways on every bind because row views are recycled and could
            // still show the marker from an earlier row.
            if (mData.get(position).getCountryCode().equals(mLastCode)){
                itemViewHolder.mCountryState.setVisibility(View.VISIBLE);
            }else{
                itemViewHolder.mCountryState.setVisibility(View.INVISIBLE);
            }

            // The tag holds the country bound at this position, so a tap on a recycled view
            // reports the country it currently shows.
            itemViewHolder.itemView.setTag(country);
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick((PhoneNumberManager.Country) v.getTag());
                    }
                }
            });
        }
    }

    /**
     * The list and the search text are replaced together so the highlight always matches the list
     * it was filtered with.
     */
    public void setNewDate(List<PhoneNumberManager.Country> datas,String searchId){
        this.mSearchId = searchId;
        this.mData = datas;
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView mCountryName;
        TextView mCountryCode;
        ImageView mCountryState;
        public ItemViewHolder(View itemView) {
            super(itemView);
            mCountryName = (TextView)itemView.findViewById(R.id.country_name);
            mCountryCode = (TextView)itemView.findViewById(R.id.country_code);
            mCountryState = (ImageView)itemView.findViewById(R.id.country_code_state);
            // INVISIBLE keeps the marker's space, so names and codes stay aligned whether or not a
            // row is marked.
            mCountryState.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

   /**
    * Finds the key ignoring case and colours that range. Example: text "Canada" with key "an"
    * matches at index 1, so characters 1 to 3 ("an") are coloured.
    */
   public SpannableString genSpannableLow(String text , String key ,int colorRes){

        TextColorSpan colorSpan = new TextColorSpan(ContextCompat.getColor(mContext,colorRes));

       SpannableString spannableString = SpannableString.valueOf(text);

       spannableString.setSpan( colorSpan, text.toLowerCase().indexOf(key.toLowerCase()),
               text.toLowerCase().indexOf(key.toLowerCase()) + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

       return spannableString;
    }
}
