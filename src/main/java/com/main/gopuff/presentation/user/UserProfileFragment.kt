/*
 * Shows the user's profile and lets the user change or delete the avatar through a bottom sheet
 * and EasyImage. onViewCreated binds both presenters, shows the progress bar, loads the profile
 * and fetches the cards; their callbacks fill the views through the UserProfileView and
 * SubscriptionView methods. A picked photo is previewed with Picasso at once, then uploaded, saved
 * through profileSaver and reported to ProfileSaveCallback. Deleting goes through the same save
 * path.
 */
package com.main.gopuff.presentation.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.account.flow.CardsRefreshConsumer
import app.attribution2.PhotoSource
import app.imagepicker.BaseFragment
import app.presentation.account.AvatarDialogFragment
import app.presentation.account.AvatarUploadMapper
import app.presentation.account.ProfileFetchCallback
import app.presentation.account.ProfileSaveCallback
import app.presentation.account.UserProfilePresenter
import app.presentation.account.UserProfileView
import app.subscription.CreditCardsObserver
import app.subscription.SubscriptionPresenter
import app.subscription.SubscriptionView
import app.subscription2.SubscriptionAvailability
import com.main.gopuff.R
import com.main.gopuff.data.entity.UserProfileEntity
import com.squareup.picasso.Picasso
import io.reactivex.Single
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import javax.inject.Inject

/**
 * The profile screen (Screen.PROFILE): the user's avatar, phone number and points, the avatar
 * dialog with its upload, and the subscription banner when the user has cards.
 */
class UserProfileFragment : BaseFragment(), UserProfileView, SubscriptionView,
    AvatarDialogFragment.AvatarDialogListener, EasyImage.Callbacks {

    @Inject
    lateinit var profilePresenter: UserProfilePresenter

    @Inject
    lateinit var accountPresenter: SubscriptionPresenter

    /**
     * Built on first use; it needs a context, so it can only be used while the fragment is
     * attached.
     */
    private val easyImage by lazy { EasyImage.Builder(requireContext()).build() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injected after super.onCreate and before onViewCreated, which is the first method to use
        // the presenters.
        appComponent.injectUserProfile(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_user_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both presenters get their view before any load starts, so the callbacks have a view to
        // fill.
        profilePresenter.setView(this)
        accountPresenter.view = this
        view.findViewById<View>(R.id.image_avatar)!!.setOnClickListener {
            // Bit 0 of the config shows the delete button, for a user who has an avatar.
            val dialog = AvatarDialogFragment()
            dialog.listener = this
            dialog.arguments = Bundle().apply {
                putInt("bottom_sheet_config", if (profilePresenter.profile?.avatar != null) 3 else 2)
            }
            dialog.show(childFragmentManager, "avatar")
        }
        setProgressVisible(true)
        // The profile load's callback is responsible for the result and the progress bar.
        profilePresenter.usersRepository.loadUserProfile().subscribe(profilePresenter.ProfileLoadCallback(this))
        val cards = accountPresenter.cardsApi
        // On success, CardsRefreshConsumer runs before CreditCardsObserver gets the cards.
        accountPresenter.usersRepository.applySingleSchedulers(cards.cardsService.getCards())
            .doOnSuccess(CardsRefreshConsumer(cards))
            .subscribe(CreditCardsObserver(accountPresenter, this))
    }

    override fun onDestroyView() {
        // Only the profile presenter is detached here.
        profilePresenter.detach()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // EasyImage checks the request itself and calls back onMediaFilesPicked,
        // onImagePickerError or onCanceled.
        easyImage.handleActivityResult(requestCode, resultCode, data, requireActivity(), this)
    }

    override fun onPhotoSourceSelected(source: PhotoSource?) {
        when (source) {
            PhotoSource.CAMERA -> easyImage.openCameraForImage(this)
            PhotoSource.GALLERY -> easyImage.openGallery(this)
            // With no source chosen, nothing opens.
            null -> Unit
        }
    }

    override fun onPhotoDeleted() {
        setProgressVisible(true)
        val users = profilePresenter.usersRepository
        // The server's answer to the delete is saved through profileSaver before
        // ProfileFetchCallback gets it.
        users.applySingleSchedulers(users.userService.deleteAvatar())
            .doOnSuccess(users.profileSaver)
            .subscribe(ProfileFetchCallback(profilePresenter, this))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
        // Only the first picked file is used; an empty pick returns before the progress bar shows.
        val file = imageFiles.firstOrNull()?.file ?: return
        // The local file is previewed before the upload finishes; setAvatar later replaces it with
        // the saved profile's URL.
        view?.findViewById<ImageView>(R.id.image_avatar)?.let { Picasso.get().load(file).into(it) }
        setProgressVisible(true)
        // The mapper's result is cast to a Single of UserProfileEntity, so the saver and callback
        // receive the uploaded profile.
        Single.just(file)
            .flatMap { AvatarUploadMapper<Any, Any>(profilePresenter).apply(it) as Single<UserProfileEntity> }
            .doOnSuccess(profilePresenter.usersRepository.profileSaver)
            .subscribe(ProfileSaveCallback(profilePresenter, this))
    }

    /**
     * Picker errors and cancels change nothing, and the progress bar is not shown for them.
     */
    override fun onImagePickerError(error: Throwable, source: MediaSource) = Unit

    override fun onCanceled(source: MediaSource) = Unit

    override fun setAvatar(avatarUrl: String?) {
        val avatar = view?.findViewById<ImageView>(R.id.image_avatar) ?: return
        // A null URL clears the image and shows no avatar.
        if (avatarUrl != null) Picasso.get().load(avatarUrl).into(avatar) else avatar.setImageDrawable(null)
    }

    override fun setPhoneNumber(phoneNumber: String?) {
        view?.findViewById<TextView>(R.id.text_phone_number)?.text = phoneNumber
    }

    override fun setPreference(points: Int, b: Boolean) {
        // The points are formatted into the label_points string.
        view?.findViewById<TextView>(R.id.text_points)?.text = getString(R.string.label_points, points)
    }

    override fun setSubscribed(subscribed: Boolean) = Unit

    override fun clearErrors() = Unit

    override fun finishScreen() {
        // Finishes the host activity, not only this fragment.
        activity?.finish()
    }

    override fun showSubscriptionState(subscriptionAvailability: SubscriptionAvailability) {
        view?.findViewById<TextView>(R.id.fam_message)?.text = subscriptionAvailability.brandPhrase
    }

    override fun setBannerVisible(show: Boolean) {
        // GONE frees the banner's space when it is hidden.
        view?.findViewById<View>(R.id.subscription_banner)?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
