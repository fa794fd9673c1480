/*
 * Drives a RecyclerView of offers, each row showing a name, up to three text and description
 * pairs, a price and a buy button. onCreateViewHolder inflates the row, and the ViewHolder
 * constructor looks up its ten views. onBindViewHolder copies the bean's fields into fixed slots
 * and attaches two click handlers. A tap on the row goes to one listener and a tap on the buy
 * button to the other, and both receive the row's position when the tap happens.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabOneAdviserTwoBean;

import java.util.List;

public class UserTabOneAdviserTwoAdapter extends RecyclerView.Adapter<UserTabOneAdviserTwoAdapter.ViewHolder> {

    private Context context;
    private List<UserTabOneAdviserTwoBean> list;
    private UserTabOneAdviserTwoClickListener clickListener;
    private UserTabOneAdviserTwoBuyClickListener buyClickListener;

    public UserTabOneAdviserTwoAdapter(Context context, List<UserTabOneAdviserTwoBean> list,
                                       UserTabOneAdviserTwoClickListener clickListener,
                                       UserTabOneAdviserTwoBuyClickListener buyClickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
        this.buyClickListener = buyClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.user_tab_one_adviser_two_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemName.setText(this.list.get(position).getName());

        // The nested list is laid out into three fixed slot pairs: the size picks how many leading
        // slots get text, and the remaining ones are set to "" so a recycled holder does not keep
        // the previous item's entries. With two entries, for example, slots 1 and 2 are filled and
        // slot 3 is cleared.
        List<UserTabOneAdviserTwoBean.SpecBean> specList = this.list.get(position).getList();
        if (specList.size() == 1) {
            holder.itemText1.setText(specList.get(0).getText());
            holder.itemDesc1.setText(specList.get(0).getDesc());
            holder.itemText2.setText("");
            holder.itemDesc2.setText("");
            holder.itemText3.setText("");
            holder.itemDesc3.setText("");
        } else if (specList.size() == 2) {
            holder.itemText1.setText(specList.get(0).getText());
            holder.itemDesc1.setText(specList.get(0).getDesc());
            holder.itemText2.setText(specList.get(1).getText());
            holder.itemDesc2.setText(specList.get(1).getDesc());
            holder.itemText3.setText("");
            holder.itemDesc3.setText("");
        } else if (specList.size() == 3) {
            holder.itemText1.setText(specList.get(0).getText());
            holder.itemDesc1.setText(specList.get(0).getDesc());
            holder.itemText2.setText(specList.get(1).getText());
            holder.itemDesc2.setText(specList.get(1).getDesc());
            holder.itemText3.setText(specList.get(2).getText());
            holder.itemDesc3.setText(specList.get(2).getDesc());
        }
        // The price is shown as String.valueOf renders it, with no currency sign or rounding added
        // here.
        holder.itemPrice.setText(String.valueOf(this.list.get(position).getPrice()));

        // A new handler replaces the old one on each bind. It reads getAdapterPosition at click
        // time instead of capturing position, so the listener receives the item's current index
        // even after items above it move. If the item has been removed and the layout is not yet
        // updated, that value is RecyclerView.NO_POSITION (-1), and it is passed on as is.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.userTabOneAdviserTwoClick(holder.getAdapterPosition());
            }
        });

        // The buy button has its own handler, so taps on it go to buyClickListener, not to the row
        // listener; it also passes getAdapterPosition read at click time.
        holder.itemBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyClickListener.userTabOneAdviserTwoBuyClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * Static holder that resolves the row's ten views once, when the row is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemParent;
        TextView itemName;
        TextView itemText1;
        TextView itemDesc1;
        TextView itemText2;
        TextView itemDesc2;
        TextView itemText3;
        TextView itemDesc3;
        TextView itemPrice;
        TextView itemBuy;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemParent = itemView.findViewById(R.id.itemParent);
            this.itemName = itemView.findViewById(R.id.itemName);
            this.itemText1 = itemView.findViewById(R.id.itemText1);
            this.itemDesc1 = itemView.findViewById(R.id.itemDesc1);
            this.itemText2 = itemView.findViewById(R.id.itemText2);
            this.itemDesc2 = itemView.findViewById(R.id.itemDesc2);
            this.itemText3 = itemView.findViewById(R.id.itemText3);
            this.itemDesc3 = itemView.findViewById(R.id.itemDesc3);
            this.itemPrice = itemView.findViewById(R.id.itemPrice);
            this.itemBuy = itemView.findViewById(R.id.itemBuy);
        }
    }

    /**
     * Receives the position of a tapped row.
     */
    public interface UserTabOneAdviserTwoClickListener {
        void userTabOneAdviserTwoClick(int position);
    }

    /**
     * Receives the position of the row whose buy button was tapped.
     */
    public interface UserTabOneAdviserTwoBuyClickListener {
        void userTabOneAdviserTwoBuyClick(int position);
    }

}
