/*
 * Binds lawyer entries to list rows, loading each avatar with Glide and filling in the name,
 * location, star value, years, intro, a count, a lawyer badge and up to three specialty tags.
 * RecyclerView calls onCreateViewHolder to inflate a row, and its ViewHolder looks up the child
 * views once. It then calls onBindViewHolder for each position to write that entry into the views.
 * A tap on the whole row or on the consult view is passed out as an adapter position through one
 * of two listener interfaces, and the caller uses it to index the same list it passed in.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabOneLawyerListBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserTabOneLawyerListAdapter extends RecyclerView.Adapter<UserTabOneLawyerListAdapter.ViewHolder> {

    private Context context;
    /**
     * The list is kept by reference, not copied, so the caller can change it and call a notify
     * method to refresh rows; getItemCount reads its current size each time.
     */
    private List<UserTabOneLawyerListBean> list;
    private UserTabOneLawyerListClickListener clickListener;
    private UserTabOneLawyerListConsultClickListener consultClickListener;

    public UserTabOneLawyerListAdapter(Context context, List<UserTabOneLawyerListBean> list, UserTabOneLawyerListClickListener clickListener, UserTabOneLawyerListConsultClickListener consultClickListener){
        this.context=context;
        this.list=list;
        this.clickListener=clickListener;
        this.consultClickListener=consultClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.user_tab_one_lawyer_list_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {

        // The avatar URL is the Constant.IMAGE_URL prefix joined directly to the entry's avatar
        // path, with no separator added in between.
        Glide.with(context).load( Constant.IMAGE_URL + list.get(i).getUserBean().getAvatar()).into(holder.itemAvatar);

        String nickname = list.get(i).getUserBean().getNickname();
        String province = list.get(i).getProvince();
        String city = list.get(i).getCity();
        String nicknameText;
        // Location is appended only when both province and city are non-empty: nickname "Li",
        // province "P" and city "C" give "Li/P▪C", but an empty city shows just "Li". Both values
        // must be non-null because equals is called on them.
        if(!province.equals("")&&!city.equals("")){
            nicknameText = nickname+"/"+province+"▪"+city;
        }else{
            nicknameText = nickname;
        }

        holder.itemNickname.setText(nicknameText);
        holder.itemStar.setText(String.valueOf(list.get(i).getStar()));

        // The label is the prefix, a full-width opening parenthesis, the year, a closing
        // parenthesis and the suffix, so a year of 5 shows as "执业：（5）年".
        holder.itemYear.setText("执业："+("（"+list.get(i).getYear())+"）年");
        holder.itemIntro.setText("介绍："+list.get(i).getIntro());
        holder.itemNumber.setText(String.valueOf(list.get(i).getNumber()));

        // Visibility is set in both branches because rows are recycled, and a row that showed the
        // badge for one entry must hide it for the next; zero hides it and any other value shows
        // it.
        if(list.get(i).getIsLawyer()==0){
            holder.itemIsLawyer.setVisibility(View.GONE);
        }else{
            holder.itemIsLawyer.setVisibility(View.VISIBLE);
        }

        List<String> major = list.get(i).getMajor();

        // There are only three tag views, so at most three specialties appear. Size 1 shows one
        // tag and size 2 shows two, while 3 or more shows the first three and ignores the rest; an
        // empty list hides all three. Every branch sets all three visibilities so a recycled row
        // keeps no tags from an earlier entry.
        if(major.size()>0){
            if(major.size()==1){
                holder.itemMajor1.setText(major.get(0));
                holder.itemMajor1.setVisibility(View.VISIBLE);
                holder.itemMajor2.setVisibility(View.GONE);
                holder.itemMajor3.setVisibility(View.GONE);
            }else if(major.size()==2){
                holder.itemMajor1.setText(major.get(0));
                holder.itemMajor2.setText(major.get(1));
                holder.itemMajor1.setVisibility(View.VISIBLE);
                holder.itemMajor2.setVisibility(View.VISIBLE);
                holder.itemMajor3.setVisibility(View.GONE);
            }else if(major.size()==3){
                holder.itemMajor1.setText(major.get(0));
                holder.itemMajor2.setText(major.get(1));
                holder.itemMajor3.setText(major.get(2));
                holder.itemMajor1.setVisibility(View.VISIBLE);
                holder.itemMajor2.setVisibility(View.VISIBLE);
                holder.itemMajor3.setVisibility(View.VISIBLE);
            }else{
                holder.itemMajor1.setText(major.get(0));
                holder.itemMajor2.setText(major.get(1));
                holder.itemMajor3.setText(major.get(2));
                holder.itemMajor1.setVisibility(View.VISIBLE);
                holder.itemMajor2.setVisibility(View.VISIBLE);
                holder.itemMajor3.setVisibility(View.VISIBLE);
            }
        }else{
            holder.itemMajor1.setVisibility(View.GONE);
            holder.itemMajor2.setVisibility(View.GONE);
            holder.itemMajor3.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind. It reads holder.getAdapterPosition() at tap
        // time instead of capturing i, so the position stays right after inserts or removals that
        // did not rebind this row. It can be RecyclerView.NO_POSITION (-1) while the row is being
        // removed, and that value is passed on unchanged.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.userTabOneLawyerListClick(holder.getAdapterPosition());
            }
        });

        // Uses the same position rules as the row click but is routed to the separate consult
        // listener.
        holder.itemConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                consultClickListener.userTabOneLawyerListConsultClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each child view is resolved once when the row is inflated, so binding does no view lookups;
     * each id must exist in user_tab_one_lawyer_list_item or its field is null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout itemParent;
        ImageView itemAvatar;
        TextView itemIsLawyer;
        TextView itemNickname;
        TextView itemStar;
        TextView itemYear;
        TextView itemIntro;
        TextView itemNumber;
        TextView itemMajor1;
        TextView itemMajor2;
        TextView itemMajor3;
        TextView itemConsult;

        public ViewHolder(View itemView) {
            super(itemView);

            itemParent = itemView.findViewById(R.id.itemParent);
            itemAvatar = itemView.findViewById(R.id.itemAvatar);
            itemIsLawyer = itemView.findViewById(R.id.itemIsLawyer);
            itemNickname = itemView.findViewById(R.id.itemNickname);
            itemStar = itemView.findViewById(R.id.itemStar);
            itemYear = itemView.findViewById(R.id.itemYear);
            itemIntro = itemView.findViewById(R.id.itemIntro);
            itemNumber = itemView.findViewById(R.id.itemNumber);
            itemMajor1 = itemView.findViewById(R.id.itemMajor1);
            itemMajor2 = itemView.findViewById(R.id.itemMajor2);
            itemMajor3 = itemView.findViewById(R.id.itemMajor3);
            itemConsult = itemView.findViewById(R.id.itemConsult);
        }
    }

    /**
     * Callbacks receive only the adapter position, not the entry itself.
     */
    public interface UserTabOneLawyerListClickListener{
        void userTabOneLawyerListClick(int position);
    }

    public interface UserTabOneLawyerListConsultClickListener{
        void userTabOneLawyerListConsultClick(int position);
    }
}
