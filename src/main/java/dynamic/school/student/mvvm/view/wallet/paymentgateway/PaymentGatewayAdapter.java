/*
 * Shows one row per payment gateway, each with the gateway name and a pay button. The adapter
 * keeps its own list, replaced as a whole by setGateways. Each view holder receives the adapter's
 * click listener when it is created. Pressing a row's button reports the gateway currently bound
 * to that row.
 */
package dynamic.school.student.mvvm.view.wallet.paymentgateway;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.mvvm.model.wallet.response.PaymentGatewayResponse;

import java.util.ArrayList;
import java.util.List;

public final class PaymentGatewayAdapter extends RecyclerView.Adapter<PaymentGatewayAdapter.GatewayViewHolder> {

    /**
     * Handed to every holder in onCreateViewHolder. A holder keeps the listener it was created
     * with, even if this field changes later.
     */
    private GatewayClickListener listener;
    /**
     * The adapter owns this list; setGateways copies entries into it rather than keeping the
     * caller's list.
     */
    private final ArrayList<PaymentGatewayResponse> gateways;

    public int getItemCount() {
        return this.gateways.size();
    }

    public void onBindViewHolder(GatewayViewHolder holder, int position) {
        PaymentGatewayResponse currentGateway = this.gateways.get(position);
        holder.bind(currentGateway);
    }

    public GatewayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_gateway, parent, false);
        View view = inflated;
        return new GatewayViewHolder(view, listener);
    }

    /**
     * The list is cleared and refilled, so later changes to newGateways do not affect the adapter.
     * notifyDataSetChanged rebinds every visible row. Passing an empty list leaves the adapter
     * with zero rows.
     */
    public final void setGateways(List<PaymentGatewayResponse> newGateways) {
        this.gateways.clear();
        this.gateways.addAll(newGateways);
        this.notifyDataSetChanged();
    }

    public interface GatewayClickListener {
        void onGatewayClick(PaymentGatewayResponse paymentGateway);
    }

    public static final class GatewayViewHolder extends RecyclerView.ViewHolder {
        private final GatewayClickListener listener;
        private final TextView nameView;

        private final Button payButton;

        public GatewayViewHolder(View itemView, GatewayClickListener listener) {
            super(itemView);

            View foundView = itemView.findViewById(R.id.tv_payment_gateway_name);
            this.nameView = (TextView)foundView;
            foundView = itemView.findViewById(R.id.btn_pay);
            this.payButton = (Button)foundView;
            this.listener = listener;
        }

        /**
         * A new click listener is set on every bind because holders are recycled. Capturing
         * currentGateway ensures a click reports the gateway now shown, not one bound earlier.
         */
        public final void bind(final PaymentGatewayResponse currentGateway) {
            this.nameView.setText(currentGateway.getName());
            this.payButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    GatewayViewHolder.listenerOf(GatewayViewHolder.this).onGatewayClick(currentGateway);
                }
            });
        }

        /**
         * Static accessor used by the click handler to reach the holder's listener.
         */
        public static final GatewayClickListener listenerOf(GatewayViewHolder holder) {
            return holder.listener;
        }
    }

    public PaymentGatewayAdapter(GatewayClickListener listener) {
        super();
        this.listener = listener;
        this.gateways = new ArrayList();
    }
}
