/*
 * Shows public contacts as rows with a name and a phone number, and lets the user open the dialer
 * for one of them. getView inflates a row only when it is given no recycled view. It caches the
 * row's four child views in a ViewHolder kept as the view's tag, and reads them back when the view
 * is reused. Each call then only resets the texts and click handlers for the current position.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.PublicContact;

import java.util.List;

public class ContactPublicAdapter extends BaseAdapter {
    private static final String TAG = "ContactPublicAdapter";
    private Context context;
    private List<PublicContact> publicContacts;

    /**
     * Holds a row's child views so that recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView mTextViewName;
        ImageView mImageViewHead;
        TextView mTextViewNumber;
        ImageView mImageViewPhone;
    }

    public ContactPublicAdapter(Context context, List<PublicContact> publicContacts) {
        this.context = context;
        this.publicContacts = publicContacts;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return publicContacts == null ? 0 : publicContacts.size();
    }

    @Override
    public Object getItem(int position) {
        return publicContacts == null ? 0 : publicContacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ContactPublicAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ContactPublicAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_contact_public_adaptor, null);
            viewHolder.mImageViewHead = convertView.findViewById(R.id.iv_contact_public_adaptor);
            viewHolder.mImageViewPhone = convertView.findViewById(R.id.iv_contact_adaptor_phone);
            viewHolder.mTextViewName = convertView.findViewById(R.id.tv_contact_public_adaptor_name);
            viewHolder.mTextViewNumber = convertView.findViewById(R.id.tv_contact_public_adaptor_number);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ContactPublicAdapter.ViewHolder) convertView.getTag();
        }
        viewHolder.mTextViewName.setText(publicContacts.get(position).getName());
        viewHolder.mTextViewNumber.setText(publicContacts.get(position).getPhone());
        // Handlers are set on every call because a recycled row would otherwise keep the handler
        // bound to its previous position.
        viewHolder.mImageViewHead.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        viewHolder.mImageViewPhone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // For example, a phone of 12345 gives the URI tel:12345.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + publicContacts.get(position).getPhone()));
                // NEW_TASK is needed here because context may not be an Activity, and Android
                // requires this flag when an activity is started from a non-Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

}
