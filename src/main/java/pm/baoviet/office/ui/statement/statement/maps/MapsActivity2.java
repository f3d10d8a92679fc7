/*
 * Shows a map centred on the device's current location, titled with its reverse-geocoded address,
 * and hands a snapshot of that map back to the calling screen as an image file. onCreate reads the
 * coordinates through LocationTrack into the latitude and longitude fields, and onMapReady later
 * uses them for the marker, title and camera. The screenshot button waits for the map to load,
 * saves the snapshot with bitmapToFile and finishes with RESULT_OK and the file's name and path as
 * extras. The cancel button finishes with RESULT_CANCELED.
 */
package pm.baoviet.office.ui.statement.statement.maps;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import pm.baoviet.office.R;

public class MapsActivity2 extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady stores it; the screenshot listener checks this before using it.
     */
    private GoogleMap mMap;
    LocationTrack locationTrack;
    /**
     * Request code sent with the location permission request and matched again in
     * onRequestPermissionsResult.
     */
    private Integer permissionCode = 101;
    /**
     * Boxed so that null means no location was read; onMapReady skips the marker, title and camera
     * when either coordinate is null.
     */
    private Double longitude;
    private Double latitude;
    /**
     * Holds the file of the most recent snapshot, whose name and absolute path become the result
     * extras.
     */
    private File fileImage;
    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvScreenShot;
    private RelativeLayout rlMapFragment;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        tvTitle = findViewById(R.id.tv_title_map);
        tvCancel = findViewById(R.id.tv_cancel);
        tvScreenShot = findViewById(R.id.tv_scrennshot);
        rlMapFragment = findViewById(R.id.rl_map_fragment);
        // The layout's map fragment reports readiness through onMapReady on this activity.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // Location is read only if fine or coarse permission is already granted. Otherwise
        // permission is requested and onCreate returns early, without the cancel and screenshot
        // listeners below; the screen starts again once it is granted (onRequestPermissionsResult).
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
                    permissionCode);
            return;
        } else {
            locationTrack = new LocationTrack(this);
            // When LocationTrack cannot give a location, its settings prompt is shown and the
            // coordinates stay null, so the map opens without a marker.
            if (locationTrack.canGetLocation()) {
                longitude = locationTrack.getLongitude();
                latitude = locationTrack.getLatitude();
            } else {
                locationTrack.showSettingsAlert();
            }
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel finishes without a data intent.
                MapsActivity2.this.setResult(RESULT_CANCELED);
                MapsActivity2.this.finish();
            }
        });

        tvScreenShot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The snapshot waits for the map-loaded callback so the image has its tiles drawn.
                // mMap is only set in onMapReady, so a tap before the map is ready does nothing.
                if (mMap == null) {
                    return;
                }
                mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        mMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                            @Override
                            public void onSnapshotReady(Bitmap bitmap) {
                                // The caller finds the saved image through the extras "dataName"
                                // and "dataAbsolutePath".
                                File file = bitmapToFile(bitmap);
                                fileImage = file;
                                Intent intent = new Intent();
                                intent.putExtra("dataName", fileImage.getName());
                                intent.putExtra("dataAbsolutePath", fileImage.getAbsolutePath());
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // the tracker's location updates end with the screen
        if (locationTrack != null) {
            locationTrack.stopListener();
        }
        super.onDestroy();
    }

    /**
     * Location granted on the first launch: the screen starts again, so that onCreate reads the
     * location before the map is ready.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, matching the single fine-location permission requested
        // in onCreate; a denial leaves the screen as it is.
        if (requestCode == permissionCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }

    /**
     * Saves the bitmap under a random UUID name in the app's private "Images" directory, which
     * getDir creates when absent, so each snapshot gets its own file. A write error is printed and
     * the File is still returned.
     */
    private File bitmapToFile(Bitmap bitmap) {
        ContextWrapper cw = new ContextWrapper(MapsActivity2.this);
        File directory = cw.getDir("Images", Context.MODE_PRIVATE);
        String uuid = UUID.randomUUID() + ".jpg";
        File fImage = new File(directory, uuid);
        try {
            FileOutputStream fos = new FileOutputStream(fImage);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fImage;
    }

    /**
     * Reverse-geocodes at most one result in the device's default locale and joins its address
     * lines, each followed by a newline; lines "A" and "B" give "A\nB\n". An exception or a null
     * list leaves the result as the empty string.
     */
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

                // getMaxAddressLineIndex is an inclusive index, hence the <= bound.
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strAdd = strReturnedAddress.toString();
                Log.e("TAG", "My Current loction address" + strReturnedAddress.toString());
            } else {
                Log.e("TAG", "My Current loction addressNo Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("TAG", "My Current loction addressCanont get Address!");
        }
        return strAdd;
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Adds a marker at the current location and moves the camera there.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // No location yet (permission pending or location unavailable)
        if (latitude == null || longitude == null) {
            return;
        }
        LatLng location = new LatLng(latitude, longitude);
        // The title and the marker each run their own geocoder lookup with the same coordinates.
        tvTitle.setText(getCompleteAddressString(latitude, longitude));
        mMap.addMarker(new MarkerOptions().position(location)
                .title(getCompleteAddressString(latitude, longitude)));
        // The camera first jumps to the location, then animates to zoom level 15 there.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(location));
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15f));
    }
}
