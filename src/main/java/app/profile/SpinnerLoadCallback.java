/*
 * Fills four spinners on ProfileFragment (profession, term, parliament and party) from one server
 * reply. For each list it first seeds a fragment field with the id from the current profile and
 * sets a SpinnerItemAdapter. It then selects the position whose item id matches that profile id,
 * and adds a listener that writes the chosen item's id back into the same field. The fields used
 * are selectedYear for profession, selectedMonth for term, selectedDay for parliament and
 * selectedIndex for party. All of this runs only on a successful reply with a body while the
 * fragment is added.
 */
package app.profile;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.a2i.apps.sangsadiotracker.R;

import java.util.Iterator;
import java.util.List;

import app.chart.ui.AppUtils;
import app.data.profile.ProfileResponseBody;
import app.dropdown.DropDownItem;
import app.dropdown.DropDownModel;
import app.model.response.GenericResponse;
import app.ui.spinner.SpinnerItemAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SpinnerLoadCallback implements Callback<GenericResponse<DropDownModel>> {
  /**
   * The fragment whose spinners and selected fields are written; the listeners reach it through
   * SpinnerLoadCallback.this.
   */
  public final ProfileFragment fragment;

  public SpinnerLoadCallback(ProfileFragment profileFragment) {
    this.fragment = profileFragment;
  }

  @Override
  public void onResponse(Call<GenericResponse<DropDownModel>> call,
      Response<GenericResponse<DropDownModel>> response) {
    // requireContext below throws on a fragment that is not attached, so the isAdded check also
    // guards those calls.
    if (response.isSuccessful() && response.body() != null && this.fragment.isAdded()) {
      // The submit button is enabled only here, once the lists have arrived.
      this.fragment.submitButton.setEnabled(true);
      ProfileResponseBody profile = this.fragment.profile;
      Integer professionId = profile != null ? profile.getProfessionId() : null;
      // A missing profile or profession id becomes 0; for example, a null profile seeds
      // selectedYear with 0.
      int intValue = professionId != null ? professionId.intValue() : 0;
      ProfileFragment profileFragment = this.fragment;
      profileFragment.selectedYear = intValue;
      GenericResponse genericResponse = (GenericResponse) response.body();
      // The same list backs both the adapter and the listener, so a spinner position indexes it
      // directly.
      final List<DropDownItem> profession = ((DropDownModel) genericResponse.getData()).getProfession();
      Context context = this.fragment.requireContext();
      SpinnerItemAdapter spinnerItemAdapter =
          new SpinnerItemAdapter(context, R.layout.item_view_spinner_item, profession);
      this.fragment.getProfessionSpinner().setAdapter(spinnerItemAdapter);
      Iterator<DropDownItem> professionIterator = profession.iterator();
      int professionIndex = 0;
      // Linear search for the first item whose id equals the profile's profession id. For example,
      // ids 3, 7, 9 with profession id 7 end at index 1, and no match ends at -1.
      while (true) {
        if (!professionIterator.hasNext()) {
          professionIndex = -1;
          break;
        }
        int id = ((DropDownItem) professionIterator.next()).getId();
        ProfileResponseBody currentProfile = this.fragment.profile;
        Integer currentProfessionId = currentProfile != null ? currentProfile.getProfessionId() : null;
        boolean found = false;
        // A null profession id is compared as 0, so with no profile an item with id 0 is the one
        // matched.
        if (!(currentProfessionId instanceof Integer)) {
          currentProfessionId = 0;
        }
        if (id == currentProfessionId.intValue()) {
          found = true;
        }
        if (found) {
          break;
        }
        professionIndex++;
      }

      this.fragment.getProfessionSpinner().setSelection(professionIndex);
      this.fragment.getProfessionSpinner()
          .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position,
                long id) {
              // Each user choice replaces selectedYear with the picked item's id.
              SpinnerLoadCallback.this.fragment.selectedYear =
                  ((DropDownItem) profession.get(position)).getId();
            }

            // When nothing is selected, the field keeps its last id.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
          });
      ProfileFragment profileFragment2 = this.fragment;
      ProfileResponseBody profile2 = profileFragment2.profile;
      // Month comes from getTermId() and is matched against the ids in the term list.
      profileFragment2.selectedMonth = profile2 != null ? profile2.getTermId() : 0;
      GenericResponse genericResponse2 = (GenericResponse) response.body();
      final List<DropDownItem> month = ((DropDownModel) genericResponse2.getData()).getTerm();
      Context context2 = this.fragment.requireContext();
      SpinnerItemAdapter spinnerItemAdapter2 =
          new SpinnerItemAdapter(context2, R.layout.item_view_spinner_item, month);
      this.fragment.getTermSpinner().setAdapter(spinnerItemAdapter2);
      Iterator<DropDownItem> monthIterator = month.iterator();
      int monthIndex = 0;
      while (true) {
        if (!monthIterator.hasNext()) {
          monthIndex = -1;
          break;
        }

        boolean found;
        // Term ids are matched in the same way, with 0 used when there is no profile.
        ProfileResponseBody currentProfile = this.fragment.profile;
        if (((DropDownItem) monthIterator.next()).getId()
            == (currentProfile != null ? currentProfile.getTermId() : 0)) {
          found = true;
        } else {
          found = false;
        }
        if (found) {
          break;
        }
        monthIndex++;
      }

      // This is the position of the matching term, or -1 when no term id matched.
      this.fragment.getTermSpinner().setSelection(monthIndex);
      this.fragment.getTermSpinner()
          .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position,
                long id) {
              // Each user choice replaces selectedMonth with the picked term's id.
              SpinnerLoadCallback.this.fragment.selectedMonth =
                  ((DropDownItem) month.get(position)).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
          });
      ProfileFragment profileFragment3 = this.fragment;
      ProfileResponseBody profile3 = profileFragment3.profile;
      Integer parliamentId = profile3 != null ? profile3.getParliamentId() : null;
      // A missing profile or parliament id seeds selectedDay with 0.
      int intValue2 = parliamentId != null ? parliamentId.intValue() : 0;
      profileFragment3.selectedDay = intValue2;
      GenericResponse genericResponse3 = (GenericResponse) response.body();
      final List<DropDownItem> parliament = ((DropDownModel) genericResponse3.getData()).getParliament();

      Context context3 = this.fragment.requireContext();
      SpinnerItemAdapter spinnerItemAdapter3 =
          new SpinnerItemAdapter(context3, R.layout.item_view_spinner_item, parliament);
      this.fragment.getParliamentSpinner().setAdapter(spinnerItemAdapter3);
      Iterator<DropDownItem> parliamentIterator = parliament.iterator();
      int parliamentIndex = 0;
      // Same search as for profession, now against the profile's parliament id, with null read as
      // 0.
      while (true) {
        if (!parliamentIterator.hasNext()) {
          parliamentIndex = -1;
          break;
        }

        int id2 = ((DropDownItem) parliamentIterator.next()).getId();
        ProfileResponseBody currentProfile = this.fragment.profile;
        Integer currentParliamentId = currentProfile != null ? currentProfile.getParliamentId() : null;
        boolean found = false;
        if (!(currentParliamentId instanceof Integer)) {
          currentParliamentId = 0;
        }
        if (id2 == currentParliamentId.intValue()) {
          found = true;
        }
        if (found) {
          break;
        }
        parliamentIndex++;
      }

      this.fragment.getParliamentSpinner().setSelection(parliamentIndex);
      this.fragment.getParliamentSpinner()
          .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position,
                long id) {
              // Each user choice replaces selectedDay with the picked parliament's id.
              SpinnerLoadCallback.this.fragment.selectedDay =
                  ((DropDownItem) parliament.get(position)).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
          });
      ProfileFragment profileFragment4 = this.fragment;
      ProfileResponseBody profile4 = profileFragment4.profile;
      Integer partyId = profile4 != null ? profile4.getPartyId() : null;
      // A missing profile or party id seeds selectedIndex with 0.
      int intValue3 = partyId != null ? partyId.intValue() : 0;
      profileFragment4.selectedIndex = intValue3;
      GenericResponse genericResponse4 = (GenericResponse) response.body();
      final List<DropDownItem> party = ((DropDownModel) genericResponse4.getData()).getParty();

      Context context4 = this.fragment.requireContext();
      SpinnerItemAdapter spinnerItemAdapter4 =
          new SpinnerItemAdapter(context4, R.layout.item_view_spinner_item, party);
      this.fragment.getPartySpinner().setAdapter(spinnerItemAdapter4);
      Iterator<DropDownItem> partyIterator = party.iterator();
      int partyIndex = 0;
      // Same search against the profile's party id, with null read as 0; for example, ids 1 and 2
      // with party id 5 end at -1.
      while (true) {
        if (!partyIterator.hasNext()) {
          partyIndex = -1;
          break;
        }
        int id3 = ((DropDownItem) partyIterator.next()).getId();
        ProfileResponseBody currentProfile = this.fragment.profile;
        Integer currentPartyId = currentProfile != null ? currentProfile.getPartyId() : null;
        boolean found = false;
        if (!(currentPartyId instanceof Integer)) {
          currentPartyId = 0;
        }
        if (id3 == currentPartyId.intValue()) {
          found = true;
        }
        if (found) {
          break;
        }
        partyIndex++;
      }

      this.fragment.getPartySpinner().setSelection(partyIndex);
      this.fragment.getPartySpinner()
          .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position,
                long id) {
              // Each user choice replaces selectedIndex with the picked party's id.
              SpinnerLoadCallback.this.fragment.selectedIndex =
                  ((DropDownItem) party.get(position)).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
          });
    }
  }

  /**
   * On failure no spinner gets an adapter, and this callback does not enable the submit button.
   */
  @Override
  public void onFailure(Call<GenericResponse<DropDownModel>> call, Throwable t) {
    // The failure is shown to the user by toast.
    StringBuilder message = new StringBuilder("loadSpinnerData onFailure ");
    message.append(t.getMessage());
    // The toast text is fixed, and the error detail is not shown.
    AppUtils.showToast(this.fragment, "তালিকা লোড করা যায়নি");
  }
}
