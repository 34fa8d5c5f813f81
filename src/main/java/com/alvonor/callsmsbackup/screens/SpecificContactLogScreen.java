/*
 * Shows the device's phone contacts in a searchable list that can switch between all contacts and
 * starred ones, and opens a detail screen for the tapped entry. Two cursor loaders run in a fixed
 * order. Loader 0 reads phone rows into the phones map keyed by contact id, and only when it
 * finishes is loader 1 started, which reads contact rows and joins them with that map to fill
 * contactModelList and favContactModelList. The adapter is created once that join is done, so the
 * menu toggles and search do nothing until then. The isFav flag and the visibility of the two
 * toggle items together record which list is on screen.
 */
package com.alvonor.callsmsbackup.screens;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.callsmsbackup.R;
import com.alvonor.callsmsbackup.adapter.ContactAdapter;
import com.alvonor.callsmsbackup.databinding.SpecificContactLogScreenBinding;
import com.alvonor.callsmsbackup.model.ContactModel;
import com.alvonor.callsmsbackup.utils.AdConstants;
import com.alvonor.callsmsbackup.utils.AppConstants;
import com.alvonor.callsmsbackup.utils.BetterActivityResult;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecificContactLogScreen extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    SpecificContactLogScreenBinding binding;

    //navigation instance
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);

    //adapter instance
    ContactAdapter adapter;

    //flag set while the list is being dragged
    boolean isScrolling = false;

    //phone numbers grouped by contact id
    Map<Long, List<String>> phones = new HashMap<Long, List<String>>();

    //all contacts
    List<ContactModel> contactModelList = new ArrayList<>();

    //for Favorite Log
    ArrayList<ContactModel> favContactModelList = new ArrayList<>();

    //for contact observable
    CompositeDisposable disposable = new CompositeDisposable();

    //menu items for favourite toggle and search
    MenuItem itemFav, itemUnFav, itemSearch;

    /**
     * True while the starred-contacts list is shown. It is set only by the toggle menu items and
     * read when building the adapter and when returning from the detail screen.
     */
    boolean isFav = false;

    /**
     * The binding must exist before setToolbar and the loader callbacks touch its views. Only
     * loader 0 is started here; loader 1 is chained from onLoadFinished because it reads the
     * phones map.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //inflate layout
        binding = DataBindingUtil.setContentView(SpecificContactLogScreen.this, R.layout.specific_contact_log_screen);

        AdConstants.loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer,
                binding.bannerView);

        setToolbar();

        //load contact name and number from Contact list
        LoaderManager.getInstance(this).initLoader(0, null, this);

        //track scroll state so the list isn't filtered while dragging
        binding.recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // SETTLING falls through both branches and leaves the flag unchanged, so after a
                // fling it stays true until the list reaches IDLE.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false;
                    // Search text typed while the list moved is applied once it stops.
                    if (adapter != null && itemSearch != null && itemSearch.isActionViewExpanded()) {
                        adapter.getFilter().filter(((SearchView) itemSearch.getActionView()).getQuery());
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    /**
     * Clears the default action bar title so only the custom txtTitle text shows, and routes the
     * custom back card to the normal back handling.
     */
    private void setToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setTitle("");
        binding.toolbar.txtTitle.setText("Select Contact");
        binding.toolbar.llother.setVisibility(View.GONE);
        binding.toolbar.cardBack.setOnClickListener(v -> {
            onBackPressed();
        });
    }


    /**
     * Decides the empty state from itemFav's visibility, which is visible only in favourites mode,
     * rather than from isFav. Before the menu exists itemFav is null and nothing changes, so the
     * views keep their current visibility.
     */
    public void CheckNoData() {
        if (itemFav != null) {
            if (itemFav.isVisible()) {
                if (favContactModelList.size() > 0) {
                    binding.callLottie.setVisibility(View.GONE);
                    binding.txtNodata.setVisibility(View.GONE);
                } else {
                    binding.callLottie.setVisibility(View.VISIBLE);
                    binding.txtNodata.setVisibility(View.VISIBLE);
                }
            } else {
                if (contactModelList.size() > 0) {
                    binding.callLottie.setVisibility(View.GONE);
                    binding.txtNodata.setVisibility(View.GONE);
                } else {
                    binding.callLottie.setVisibility(View.VISIBLE);
                    binding.txtNodata.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    private void setAdapter() {
        // The starting list follows isFav. Later switches go through adapter.setList instead of
        // building a new adapter.
        adapter = new ContactAdapter(this, isFav ? favContactModelList : contactModelList, new ContactAdapter.ContactClick() {
            @Override
            public void OnContactClick(int position) {
                // Position indexes the filtered list the adapter shows, so after a search the
                // third visible row maps to the third filtered model, not the third contact
                // overall.
                ContactModel model = adapter.getFilterList().get(position);
                Intent intent = new Intent(SpecificContactLogScreen.this, SelectedContactDetailsSelection.class);
                intent.putExtra("ContactModel", model);
                activityLauncher.launch(intent, activityResult -> {
                    // On return, the search is collapsed and the toggle icons and list are
                    // restored for the current mode, undoing what the search focus listener hid.
                    itemSearch.collapseActionView();
                    if (isFav) {
                        itemFav.setVisible(true);
                        itemUnFav.setVisible(false);
                        adapter.setList(favContactModelList);
                        CheckNoData();
                    } else {
                        itemFav.setVisible(false);
                        itemUnFav.setVisible(true);
                        adapter.setList(contactModelList);
                        CheckNoData();
                    }
                });
            }
        });
        binding.recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recycle.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.contact_menu, menu);
        itemFav = menu.findItem(R.id.ItemFav);
        itemUnFav = menu.findItem(R.id.ItemUnFav);
        itemSearch = menu.findItem(R.id.search);
        // Starts in all-contacts mode to match isFav being false. Only ItemUnFav is offered, which
        // switches to favourites.
        itemFav.setVisible(false);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        //toggle between all and favourite contacts
        if (item.getItemId() == R.id.ItemFav) {
            // Each toggle item is visible only in the opposite mode. ItemFav returns to all
            // contacts and ItemUnFav shows favourites. Both are ignored while the adapter is still
            // null.
            if (adapter != null) {
                itemFav.setVisible(false);
                itemUnFav.setVisible(true);
                isFav = false;
                adapter.setList(contactModelList);
                CheckNoData();
            }
        } else if (item.getItemId() == R.id.ItemUnFav) {
            if (adapter != null) {
                itemFav.setVisible(true);
                itemUnFav.setVisible(false);
                isFav = true;
                adapter.setList(favContactModelList);
                CheckNoData();
            }
        } else if (item.getItemId() == R.id.search) {
            SearchView searchView = (SearchView) item.getActionView();
            // Without the maximum width the expanded search view would not stretch across the
            // toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // While the search has focus, both toggle items are hidden so the mode cannot
                    // change mid-search. Losing focus restores the one that fits isFav.
                    if (!hasFocus) {
                        if (isFav) {
                            itemFav.setVisible(true);
                            itemUnFav.setVisible(false);
                        } else {
                            itemFav.setVisible(false);
                            itemUnFav.setVisible(true);
                        }
                    } else {
                        itemFav.setVisible(false);
                        itemUnFav.setVisible(false);
                    }
                }
            });

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit handling to SearchView; filtering already
                    // happens on each text change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // A text change that arrives while the list is dragged or settling is
                    // applied to the filter only once the list stops.
                    if (adapter != null && !isScrolling) {
                        adapter.getFilter().filter(newText);
                    }
                    return false;
                }
            });
        }

        // Reports every item as handled, including ones not matched above.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any subscriptions held by the container when the screen goes away.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // Id 0 reads phone rows. Any other id, here 1, reads contact rows. Both are sorted by
        // display name.
        switch (id) {
            case 0: {
                return new CursorLoader(this,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        AppConstants.PROJECTION_NUMBERS,
                        null,
                        null,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
            }
            default: {
                return new CursorLoader(this,
                        ContactsContract.Contacts.CONTENT_URI,
                        AppConstants.PROJECTION_DETAILS,
                        null,
                        null,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
            }
        }

    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, @Nullable Cursor cursor) {
        int loaderId = loader.getId();
        if (loaderId == 0) {
            // The map is rebuilt on each delivery, so numbers from an earlier load do not linger.
            phones = new HashMap<Long, List<String>>();
            if (cursor != null) {
                while (!cursor.isClosed() && cursor.moveToNext()) {
                    // Columns are read by index, so this relies on the order in
                    // AppConstants.PROJECTION_NUMBERS: id first, then number.
                    long contactId = cursor.getLong(0);
                    String number = cursor.getString(1);
                    // Groups rows by contact. A contact with two phone rows ends up as one key
                    // with a two-element list.
                    List<String> numbers = phones.get(new Long(contactId));
                    if (numbers == null) {
                        numbers = new ArrayList<String>();
                    }
                    numbers.add(number);
                    phones.put(new Long(contactId), numbers);
                }
                // The loader owns the cursor and delivers it again after a rotation, so it is
                // rewound for that delivery, not closed.
                cursor.moveToPosition(-1);
            }
            //load contact details for the collected numbers
            LoaderManager.getInstance(this).initLoader(1, null, this);
        } else if (loaderId == 1) {
            if (cursor != null) {
                while (!cursor.isClosed() && cursor.moveToNext()) {
                    // Index 0 is the id, 1 the name and 2 the starred value, matching the order in
                    // AppConstants.PROJECTION_DETAILS.
                    long contactId = cursor.getLong(0);
                    String name = cursor.getString(1);
                    String starred = cursor.getString(2);

                    List<String> numberList = phones.get(contactId);

                    // Contacts with no phone rows have no map entry and produce no list entries.
                    if (numberList != null) {
                        for (String number : numberList) {
                            String phoneNumber;

                            // Spaces and then dashes are removed. For example, "+1 555-123 4567"
                            // becomes "+1555-1234567" and then "+15551234567". The model keeps
                            // both the raw and the stripped number.
                            if (number.contains(" ")) {
                                phoneNumber = number.replace(" ", "");
                            } else {
                                phoneNumber = number;
                            }

                            if (phoneNumber.contains("-")) {
                                phoneNumber = phoneNumber.replaceAll("-", "");
                            }

                            // Only the exact string "1" marks a contact as starred.
                            ContactModel model = new ContactModel(String.valueOf(contactId), name, number, phoneNumber, starred.equals("1"));
                            // An entry is skipped when the list already contains a model equal to
                            // one built from the id and stripped number. Two raw numbers that
                            // differ only in spaces or dashes therefore yield one entry, and a
                            // repeated delivery adds nothing.
                            if (!contactModelList.contains(new ContactModel(String.valueOf(contactId), phoneNumber))) {
                                contactModelList.add(model);
                            }

                            if (starred.equals("1")) {
                                if (!favContactModelList.contains(new ContactModel(String.valueOf(contactId), phoneNumber))) {
                                    favContactModelList.add(model);
                                }
                            }

                        }
                    }

                }
                // Rewound rather than closed, for the same reason as the phone cursor above.
                cursor.moveToPosition(-1);
                // The animation is hidden first. CheckNoData then shows it again only if the
                // current list is empty and the menu already exists.
                binding.callLottie.setVisibility(View.GONE);
                setAdapter();
                CheckNoData();
            }
        }
    }

    /**
     * Nothing to release here. The lists hold models built from strings, not the cursor itself.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

}
