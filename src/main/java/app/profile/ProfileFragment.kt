/*
 * Shows the signed-in user's profile and lets them edit it and change the profile picture. After
 * the views are bound, loadProfile fetches the profile, keeps it in profile, and rebuilds
 * profileItems as label/value rows for the RecyclerView adapter. The edit button works only after
 * such a load: it swaps the read-only layout for the form, fills the form from profile, and passes
 * this fragment to FormSubmitListener and SpinnerLoadCallback. A picked image is scaled, shown as
 * a circle and saved as a JPEG, and its path goes into the shared preference key userPicKey, which
 * a successful profile load also overwrites.
 */
package app.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.chart.ui.PrefStore
import app.chart.ui.TextFormatter
import app.data.profile.ProfileResponseBody
import app.model.response.GenericResponse
import app.network.api.ApiService
import app.network.api.RetrofitClient
import app.ui.daterange.DateRangePickerDialog

import com.a2i.apps.sangsadiotracker.R
import com.a2i.apps.sangsadiotracker.ui.home.HomeActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.io.File
import java.io.FileOutputStream
import java.util.Random

import unnamed.FormSubmitListener

class ProfileFragment : Fragment() {

    /**
     * Last profile from a successful load; stays null until then, and the edit form reads it to
     * fill its fields.
     */
    @JvmField var profile: ProfileResponseBody? = null
    /**
     * Rows shown in the info list; the adapter holds this same list, so it is changed in place and
     * the adapter is then notified.
     */
    private val profileItems = ArrayList<ProfileData>()
    private lateinit var profileInfoAdapter: ProfileInfoAdapter

    lateinit var serviceInterface: ApiService

    private lateinit var progressBar: ProgressBar
    lateinit var profileLayout: LinearLayout
    lateinit var editProfileLayout: LinearLayout
    lateinit var editProfileButton: CardView
    private lateinit var scrollView: NestedScrollView

    private lateinit var nameTextView: TextView
    private lateinit var electionAreaTextView: TextView
    private lateinit var profileImage: ImageView
    private lateinit var profileInfoList: RecyclerView

    lateinit var nameETLayout: TextInputLayout
    lateinit var nameET: TextInputEditText
    lateinit var nameEngETLayout: TextInputLayout
    lateinit var nameEngET: TextInputEditText
    lateinit var emailETLayout: TextInputLayout
    lateinit var emailET: TextInputEditText
    lateinit var email2ETLayout: TextInputLayout
    lateinit var email2ET: TextInputEditText
    lateinit var educationETLayout: TextInputLayout
    lateinit var educationET: TextInputEditText
    private lateinit var birthdayTextView: TextView

    lateinit var professionSpinner: AppCompatSpinner
    lateinit var termSpinner: AppCompatSpinner
    lateinit var parliamentSpinner: AppCompatSpinner
    lateinit var partySpinner: AppCompatSpinner

    lateinit var submitButton: MaterialButton

    /**
     * Sent with the image-pick intent and compared in onActivityResult, so only results for that
     * intent are handled.
     */
    private val requestCode = 125

    /**
     * Birth date text kept as year-month-day, with no zero padding; set from profile when the form
     * opens and replaced by the picker.
     */
    @JvmField var birthday: String = ""

    @JvmField var selectedDay: Int = 0
    @JvmField var selectedMonth: Int = 0
    @JvmField var selectedYear: Int = 0
    @JvmField var selectedIndex = 0

    companion object {
        const val FRAGMENT_NAME: String = "app.profile.ProfileFragment"

        fun newInstance() = ProfileFragment()

        @JvmStatic
        fun openBirthdayPicker(fragment: ProfileFragment) = fragment.showBirthdayPicker()
    }

    private fun showBirthdayPicker() {
        // Runs in single-date mode, so only the from values are used and the to values are
        // ignored.
        val fragment = DateRangePickerDialog.newInstance(true)
        fragment.singleDateMode = true
        fragment.show(parentFragmentManager, DateRangePickerDialog.TAG)
        fragment.setDateRangeListener { fromYear, fromMonth, fromDay, toYear, toMonth, toDay ->
            birthday = "$fromYear-${fromMonth + 1}-$fromDay"
            birthdayTextView.text = TextFormatter.format(birthday)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed: a cancelled pick or a result for another request leaves the
        // image and the preference unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            val imageStream = activity?.contentResolver?.openInputStream(
                Uri.parse(data?.data.toString())
            )
            // The !! throws if there was no activity or no stream could be opened for the returned
            // Uri.
            val selectedImage = BitmapFactory.decodeStream(imageStream!!)
            imageStream.close()

            // scale to a width of 512 px, keeping the aspect ratio
            val resized = Bitmap.createScaledBitmap(
                selectedImage,
                512,
                (selectedImage.height * (512.0 / selectedImage.width)).toInt(),
                true
            )

            // The scaled bitmap is shown at once as a circular drawable, before anything is
            // written to disk.
            profileImage.setImageDrawable(
                RoundedBitmapDrawableFactory.create(context!!.resources, resized).apply {
                    isCircular = true
                }
            )

            val message = resized.toString()
            // Shows the bitmap's toString text, not a message from a string resource.
            context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
            val baseDir: String = Environment.getExternalStorageDirectory().toString()
            val fileDir: File = File("$baseDir${"/TMPFOLDER"}")
            fileDir.mkdirs()
            // The name takes a random number from 0 to 9999; if that file already exists it is
            // deleted first and then written again.
            val fileName: String = "image-${Random().nextInt(10000)}.jpg"
            val fileSelected = File(fileDir, fileName)

            if (fileSelected.exists()) {
                fileSelected.delete()
            }

            // JPEG at quality 90; if writing throws, the method returns before the preference is
            // updated, so userPicKey keeps its old value.
            try {
                val out = FileOutputStream(fileSelected)
                resized.compress(Bitmap.CompressFormat.JPEG, 90, out)
                out.flush()
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            // Stores the absolute path of the saved file under the same key that loadProfile later
            // sets to the server image path.
            PrefStore.pref.edit().putString("userPicKey", fileSelected.absolutePath).apply()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        profileLayout = view.findViewById(R.id.profile_layout)
        editProfileButton = view.findViewById(R.id.edit_profile_btn)
        profileInfoList = view.findViewById(R.id.rvProInfo)
        progressBar = view.findViewById(R.id.progressProfile)
        nameTextView = view.findViewById(R.id.tvProName)
        profileImage = view.findViewById(R.id.profileImage)
        val profileImageEdit: ImageView = view.findViewById(R.id.profileImageEdit)
        // The picked image comes back to onActivityResult under this fragment's request code.
        profileImageEdit.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(intent, requestCode)
        }
        electionAreaTextView = view.findViewById(R.id.tvElectionAria)

        (activity as HomeActivity).applyBranding("#8CC53E", "")

        editProfileLayout = view.findViewById(R.id.edit_profile_layout)
        scrollView = view.findViewById(R.id.edit_profile_scrollView)
        nameETLayout = view.findViewById(R.id.edit_profile_name_layout)
        nameET = view.findViewById(R.id.edit_profile_name_et)
        nameEngETLayout = view.findViewById(R.id.edit_profile_name_eng_layout)
        nameEngET = view.findViewById(R.id.edit_profile_name_eng_et)
        emailETLayout = view.findViewById(R.id.edit_profile_email_layout)
        emailET = view.findViewById(R.id.edit_profile_email_et)
        email2ETLayout = view.findViewById(R.id.edit_profile_email2_layout)
        email2ET = view.findViewById(R.id.edit_profile_email2_et)
        educationETLayout = view.findViewById(R.id.edit_profile_education_layout)
        educationET = view.findViewById(R.id.edit_profile_education_et)
        birthdayTextView = view.findViewById(R.id.edit_profile_birth_day_tv)

        professionSpinner = view.findViewById(R.id.edit_profile_profession_spinner)
        termSpinner = view.findViewById(R.id.edit_profile_term_spinner)
        parliamentSpinner = view.findViewById(R.id.edit_profile_parliament_spinner)
        partySpinner = view.findViewById(R.id.edit_profile_party_spinner)

        submitButton = view.findViewById(R.id.edit_profile_submit)

        // The service and the adapter must exist before loadProfile runs, because both are
        // lateinit and loadProfile and its callback use them.
        serviceInterface = RetrofitClient.instance.retrofit.create(ApiService::class.java)
        profileInfoAdapter = ProfileInfoAdapter(requireContext(), profileItems)
        profileInfoList.layoutManager = LinearLayoutManager(
            profileInfoList.context,
            RecyclerView.VERTICAL,
            false
        )
        profileInfoList.adapter = profileInfoAdapter

        // The request is asynchronous; its callback fills the list and header later.
        loadProfile()

        editProfileButton.setOnClickListener {
            // An empty list means no profile has loaded yet, so clicks do nothing until
            // loadProfile succeeds.
            if (profileItems.isNotEmpty()) {
                editProfileButton.visibility = View.GONE
                profileLayout.visibility = View.GONE
                editProfileLayout.visibility = View.VISIBLE

                // Dropdown data for the spinners is fetched in the background while the other
                // fields are filled from profile.
                serviceInterface.editProfileDropdowns
                    .enqueue(SpinnerLoadCallback(this))

                nameET.setText(profile?.name)
                nameEngET.setText(profile?.name)

                // A missing birth date becomes an empty string, so the formatter and the form
                // never see null.
                birthday = profile?.dateOfBirth ?: ""
                birthdayTextView.text = TextFormatter.format(birthday)

                educationET.setText(profile?.lastEducation)
                // The same listener class handles both the birthday field and the submit button;
                // the first argument tells the two apart.
                birthdayTextView.setOnClickListener(FormSubmitListener(0, this))

                // The button starts disabled each time the form opens, and the click handler
                // is FormSubmitListener, which checks the form before sending.
                submitButton.isEnabled = false
                submitButton.setOnClickListener(FormSubmitListener(1, this))
            }
        }
    }

    fun loadProfile() {
        // The bar is hidden again in both onFailure and onResponse, whatever the outcome.
        progressBar.visibility = View.VISIBLE
        serviceInterface.myProfile.enqueue(object : Callback<GenericResponse<ProfileResponseBody?>> {
            override fun onFailure(call: Call<GenericResponse<ProfileResponseBody?>>, t: Throwable) {
                // the failure message is built but not shown anywhere
                "getProfileInfo onFailure ${t.message}"
                progressBar.visibility = View.GONE
            }

            override fun onResponse(
                call: Call<GenericResponse<ProfileResponseBody?>>,
                response: Response<GenericResponse<ProfileResponseBody?>>
            ) {
                progressBar.visibility = View.GONE
                // Rows are built only for a successful body with non-null data while the fragment
                // is still attached; in any other case the list and views stay as they were.
                if (response.isSuccessful && response.body()?.data != null && isAdded) {
                    Log.e("profileTag", response.body().toString())
                    profile = response.body()?.data

                    // Clearing first means a repeated load replaces the rows instead of adding to
                    // them.
                    profileItems.clear()
                    profileItems.add(ProfileData("টার্ম", profile?.term?.name ?: ""))
                    // When isMinister is anything but 1, the designation row is added only if it
                    // is non-empty; when it is 1, the designation and ministry rows are always
                    // added, with empty text if a value is missing.
                    if (profile?.isMinister != 1) {
                        if (profile?.parliamentDesignation?.isNotEmpty() == true) {
                            profileItems.add(
                                ProfileData(
                                    "সংসদের পদবি",
                                    profile?.parliamentDesignation ?: ""
                                )
                            )
                        }
                    } else {
                        profileItems.add(
                            ProfileData("সংসদের পদবি", profile?.parliamentDesignation ?: "")
                        )
                        profileItems.add(
                            ProfileData("মন্ত্রণাল\u09df", profile?.ministryDescription ?: "")
                        )
                    }
                    // The standing committee row is added only for a non-empty description,
                    // whichever branch ran above.
                    if (profile?.standingCommetteeDescription?.isNotEmpty() == true) {
                        profileItems.add(
                            ProfileData(
                                "স্থা\u09af\u09bcী কমিটি",
                                profile?.standingCommetteeDescription ?: ""
                            )
                        )
                    }

                    // Because this is a string template, a missing party or party name shows as
                    // the text null rather than as an empty value.
                    profileItems.add(ProfileData("পার্টি", "${profile?.party?.name}"))
                    profileItems.add(ProfileData("জন্ম তারিখ", TextFormatter.format(this@ProfileFragment.profile?.dateOfBirth.orEmpty())))

                    // genderId 1 and 2 each choose a fixed label; any other value, null included,
                    // falls through to the third.
                    when (profile?.genderId) {
                        1 -> profileItems.add(ProfileData("লিঙ্গ", "পুরুষ"))
                        2 -> profileItems.add(ProfileData("লিঙ্গ", "মহিলা"))

                        else -> profileItems.add(ProfileData("লিঙ্গ", "অন্যান্য"))
                    }
                    profileItems.add(ProfileData("শিক্ষা", profile?.lastEducation ?: ""))
                    profileItems.add(ProfileData("পেশা", profile?.profession?.name ?: ""))

                    profileItems.add(
                        ProfileData("বর্তমান ঠিকানা", profile?.presentAddress ?: "")
                    )
                    profileItems.add(
                        ProfileData("স্থা\u09dfী ঠিকানা", profile?.permanentAddress ?: "")
                    )

                    // The whole list is refreshed because it was cleared and rebuilt.
                    profileInfoAdapter.notifyDataSetChanged()
                    nameTextView.text = profile?.name
                    // Header text is a fixed prefix, the formatted constituency id, a dot
                    // separator and the constituency name.
                    electionAreaTextView.text =
                        ("নির্বাচনী এলাকা ${TextFormatter.format(profile?.constituency?.id)} . ${profile?.constituency?.name}")
                    // The image URL is the base_url preference plus profile.img; the account icon
                    // is the placeholder, and circleCrop gives a round image.
                    Glide.with(context!!)
                        .load("${PrefStore.pref.getString("base_url", "")!!}${profile?.img}")
                        .apply(RequestOptions().placeholder(R.drawable.ic_account_circle).circleCrop())
                        .into(profileImage)
                    // Writes the server image path, not a local file path, under userPicKey,
                    // replacing any path saved after a pick.
                    PrefStore.pref.edit().putString("userPicKey", profile?.img.orEmpty()).apply()
                }
            }
        })
    }

    fun scrollToView(view: View) {
        // Posting waits until the pending layout pass is done, so view.top is measured; top is
        // relative to the view's parent.
        scrollView.post { scrollView.scrollTo(0, view.top) }
    }
}
