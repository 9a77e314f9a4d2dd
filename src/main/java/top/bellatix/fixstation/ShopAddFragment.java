/*
 * Shows the add-shop page with two buttons, one opening a staff search screen and the other a
 * shopkeeper search screen. Each screen is started for a result through the host activity, so the
 * result is delivered to that activity rather than to this fragment.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class ShopAddFragment extends Fragment implements View.OnClickListener {

    /**
     * Single shared instance handed out by getInstance, so every rebuild of the shop pages reuses
     * the same fragment object.
     */
    private static ShopAddFragment instance = null;
    private Button button_staff;
    private Button button_shopkeeper;

    public static ShopAddFragment getInstance(){
        if(instance == null){
            instance = new ShopAddFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_add,container,false);

        button_staff = view.findViewById(R.id.button_staff);
        button_shopkeeper = view.findViewById(R.id.button_shopkeeper);

        button_staff.setOnClickListener(this);
        button_shopkeeper.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_staff:
                Intent staffJoinIntent = new Intent(getActivity(),StaffSearchActivity.class);

                // Request code 1 marks the staff search and 2 marks the shopkeeper search.
                getActivity().startActivityForResult(staffJoinIntent,1);
                break;
            case R.id.button_shopkeeper:
                Intent keeperJoinIntent = new Intent(getActivity(),KeeperSearchActivity.class);

                getActivity().startActivityForResult(keeperJoinIntent,2);
                break;
        }
    }
}
