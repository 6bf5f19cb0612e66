/*
 * Shows a Google map. Once location permission is granted and the GPS provider is on, it enables
 * the my-location layer, marks each position from LocationViewModel and opens a bottom sheet when
 * the map is tapped. onCreateView inflates the layout, creates the view model and requests the map
 * from the child SupportMapFragment. onMapReady stores the map and asks PermissionRequester for
 * coarse and fine location. The granted callback checks that at least one of the two is held, then
 * either starts observing positions or offers a dialog that opens the system location settings.
 * map is set only in onMapReady, and positions are observed only after that, so showPosition
 * always has a map.
 */
package dynamic.school.student.mvvm.view.fragments;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.viewmodel.LocationViewModel;
import dynamic.school.student.mvvm.model.MyPositionModel;
import dynamic.school.student.mvvm.view.fragments.map.MapBottomSheetFragment;
import dynamic.school.utils.permission.PermissionCallback;
import dynamic.school.utils.permission.PermissionRequester;

import java.util.Objects;

public class LiveLocationFragment extends Fragment implements OnMapReadyCallback {
    private GoogleMap map;
    private LocationViewModel viewModel;

    /**
     * Null updates are ignored. Each other update adds a new marker without clearing earlier ones,
     * moves the camera there and then animates the zoom to level 12.
     */
    private void showPosition(MyPositionModel myPositionModel) {

        if (myPositionModel != null) {
            LatLng position = new LatLng(myPositionModel.getLat(), myPositionModel.getLon());
            this.map.addMarker(new MarkerOptions().position(position).title("My Position"));
            this.map.moveCamera(CameraUpdateFactory.newLatLng(position));
            this.map.animateCamera(CameraUpdateFactory.zoomTo(12));
            Log.i("BQ7CH72", "My Position :: " + position.latitude + " " + position.longitude);
        }
    }

    /**
     * The dialog and button arguments are unused; the signature only matches a dialog click
     * listener.
     */
    private void openLocationSettings(final DialogInterface dialog, int which) {
        Intent intent1 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent1);
    }

    private void observePosition() {
        // Observed with the fragment itself as lifecycle owner, not the view lifecycle.
        this.viewModel.getLocationUpdates().observe(this, this::showPosition);
    }

    private void showBottomSheet() {
        if (getActivity() == null) {
            return;
        }
        final MapBottomSheetFragment bottomSheetFragment = new MapBottomSheetFragment();
        // Shown on the activity's fragment manager under the tag "bottom_sheet", so it is not a
        // child of this fragment.
        bottomSheetFragment.show(getActivity().getSupportFragmentManager(), "bottom_sheet");
    }

    private void showGpsDisabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("GPS is settings");
        builder.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        builder.setPositiveButton("Settings", this::openLocationSettings);
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_location, container, false);
        // Looks up the map fragment in the child fragment manager under R.id.map. requireNonNull
        // throws if it is not found there.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        this.viewModel = ViewModelProviders.of(this).get(LocationViewModel.class);
        // onMapReady is called later, once the map is ready; until then map stays null.
        Objects.requireNonNull(mapFragment).getMapAsync(this);
        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        PermissionRequester.request(
                getContext(),
                permissions,
                null,
                null,
                new PermissionCallback() {

                    private void onMapClicked(LatLng latLng) {
                        showBottomSheet();
                    }

                    @Override
                    public void onGranted() {
                        // Either the fine or the coarse grant is enough to continue.
                        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getContext()),
                                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(getContext(),
                                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                            LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
                            if (locationManager != null) {
                                // Only the GPS provider is checked, so a device with only network
                                // location enabled gets the settings dialog.
                                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                    map.setMyLocationEnabled(true);
                                    observePosition();
                                    // The tapped coordinates are ignored; any tap opens the same
                                    // bottom sheet.
                                    map.setOnMapClickListener(this::onMapClicked);
                                } else {
                                    showGpsDisabledDialog();
                                }
                            }
                        }
                    }
                }
        );
    }
}
