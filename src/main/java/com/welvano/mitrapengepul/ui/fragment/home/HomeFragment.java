/*
 * Fills the name from the stored profile, sets up the close-reason spinner, and fetches the
 * mitra's status when the view is created. showStatus handles the fetch and both the open and
 * close requests, since each returns the same status shape. It updates isOpen and the three status
 * views. The button sends the opposite of isOpen, so a press before the first response, with
 * isOpen still false, sends the open request.
 */
package com.welvano.mitrapengepul.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.model.response.pengepul.MitraStatus;
import com.welvano.mitrapengepul.model.response.response.ResponseObject;
import com.welvano.mitrapengepul.persistence.Preferences;
import com.welvano.mitrapengepul.presenter.PengepulPresenter;
import com.welvano.mitrapengepul.ui.activity.info.InfoAct;
import com.welvano.mitrapengepul.utils.handler.RxUtils;

import rx.Observable;

/**
 * The home page: the mitra's name and whether it is open, with the button that closes it (for the
 * reason picked) or opens it again.
 */
public class HomeFragment extends Fragment {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.spin_reason)
    Spinner spinReason;
    @BindView(R.id.btn_status)
    Button btnStatus;

    private Unbinder unbinder;
    /**
     * Set only from the server's reply and never flipped locally, so the screen shows what the
     * server reports.
     */
    private boolean isOpen;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Without a stored profile the name keeps the layout's text.
        if (Preferences.getProfileResponse() != null) {
            tvName.setText(Preferences.getProfileResponse().getName());
        }
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireContext(),
                R.array.close_reasons, R.layout.spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinReason.setAdapter(adapter);

        // Each new view fetches the status again, so returning to this page shows fresh data.
        showStatus(PengepulPresenter.getMitraStatus());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which showStatus checks before touching them.
        unbinder.unbind();
    }

    /**
     * Reason ids start at 1, in the order of the close_reasons array.
     */
    @OnClick(R.id.btn_status)
    void changeStatus() {
        // The reason id is the spinner position plus one, so the first reason, at position 0, is
        // sent as 1.
        showStatus(isOpen ? PengepulPresenter.postMitraStatusClose(1, spinReason.getSelectedItemPosition() + 1)
                : PengepulPresenter.postMitraStatusOpen());
    }

    @OnClick(R.id.btn_info)
    void navigateToInfo() {
        startActivity(new Intent(requireContext(), InfoAct.class));
    }

    private void showStatus(Observable<ResponseObject<MitraStatus>> request) {
        request.compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                    // A reply that arrives after onDestroyView finds tvStatus null and is dropped,
                    // rather than writing to released views.
                    if (tvStatus == null) return;
                    MitraStatus status = response.getData();
                    isOpen = status.isIs_open();
                    // When closed, the reason follows the status text after " : ".
                    tvStatus.setText(isOpen ? status.getStatus_text() : status.getStatus_text() + " : " + status.getReason());
                    btnStatus.setText(isOpen ? R.string.text_close : R.string.text_open);
                    // The reason spinner shows only while open, the one state in which the button
                    // closes and so needs a reason.
                    spinReason.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                }, Throwable::printStackTrace);
    }
}
