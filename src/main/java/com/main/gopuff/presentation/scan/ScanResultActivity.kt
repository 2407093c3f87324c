/*
 * Shows a scanned identity for review and lets the user confirm it or scan again. It reads the
 * UserIdentity from its start intent and the front image from ImageStorage, then builds image and
 * label-value rows for a RecyclerView. Each button gets a ResultClickListener that sets the result
 * and finishes. finish releases every image in ImageStorage, so the images last only while this
 * screen is open.
 */
package com.main.gopuff.presentation.scan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.main.gopuff.R
import com.main.gopuff.data.entity.user.UserIdentity
import com.microblink.documentscanflow.recognition.util.ImageStorage
import app.alert.DividerItemDecoration
import com.main.gopuff.presentation.common.properties.viewBinding
import app.document.DocumentImageDelegate
import app.document.DocumentImageItem
import app.document.UserIdentityRow
import app.document.UserIdentityRowDelegate
import app.list.adapter.ItemAdapter
import app.list.adapter.ListItem
import java.text.SimpleDateFormat
import java.util.Locale

class ScanResultActivity : AppCompatActivity() {

    companion object {
        private const val USER_IDENTITY = "user_identity"

        /**
         * Formats a date such as 5 March 1990 as "Mar 5, 1990", with English month names whatever
         * the device locale.
         */
        internal val dateFormat = SimpleDateFormat("MMM d, yyyy", Locale.US)

        /**
         * The identity travels as a parcelable under USER_IDENTITY, the key setupViews reads back.
         */
        internal fun getIntentToStartActivity(
            context: Context,
            userIdentity: UserIdentity
        ): Intent {
            return Intent(context, ScanResultActivity::class.java).apply {
                putExtra(USER_IDENTITY, userIdentity)
            }
        }
    }

    // View binding
    private val binding by viewBinding(BindingInflater)

    private val adapter = ItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view is set before setupViews, so the buttons and list it configures are the
        // ones on screen.
        setContentView(binding!!.root)
        setupViews()
    }

    /**
     * Disposes the four stored images whenever this screen ends through finish, whichever button
     * ended it.
     */
    override fun finish() {
        super.finish()
        // Release the scanned images
        ImageStorage.frontImage?.dispose()
        ImageStorage.frontImage?.dispose()
        // Clearing each reference means ScanActivity's next dispose-before-store finds nothing and
        // setupViews shows no stale image.
        ImageStorage.frontImage = null
        ImageStorage.backImage?.dispose()
        ImageStorage.backImage?.dispose()
        ImageStorage.backImage = null
        ImageStorage.faceImage?.dispose()
        ImageStorage.faceImage?.dispose()
        ImageStorage.faceImage = null
        ImageStorage.signatureImage?.dispose()
        ImageStorage.signatureImage?.dispose()
        ImageStorage.signatureImage = null
    }

    private fun setupViews() {
        // Confirm passes index 0 (RESULTS_KEY false, so ScanActivity returns the identity); scan
        // again passes index 1 (true, so ScanActivity stays open).
        binding!!.buttonConfirm.setOnClickListener(ResultClickListener(0, this))
        binding!!.buttonScanAgain.setOnClickListener(ResultClickListener(1, this))

        adapter.registerDelegate(9, UserIdentityRowDelegate())
        adapter.registerDelegate(8, DocumentImageDelegate())

        // Rows run in this order: front image if stored, name, address, birthday and expiration
        // only when present, then gender and document type. An identity with an expiration date
        // but no birthday gives five text rows; a missing identity extra leaves at most the image
        // row.
        adapter.addItems(arrayListOf<ListItem>().apply {
            val userIdentity = intent?.getParcelableExtra<UserIdentity>(USER_IDENTITY)

            ImageStorage.frontImage?.also {
                add(DocumentImageItem(it))
            }

            userIdentity?.also {
                add(
                    UserIdentityRow(
                        getString(R.string.label_identity_name),
                        it.fullName
                    )
                )
                add(
                    UserIdentityRow(
                        getString(R.string.label_identity_address),
                        it.address
                    )
                )

                it.birthday?.also { date ->
                    add(
                        UserIdentityRow(
                            getString(R.string.label_identity_birthday),
                            dateFormat.format(date)
                        )
                    )
                }

                it.expirationDate?.also { date ->
                    add(
                        UserIdentityRow(
                            getString(R.string.label_identity_expiration),
                            dateFormat.format(date)
                        )
                    )
                }

                // A null gender shows as the text "null".
                add(
                    UserIdentityRow(
                        getString(R.string.label_identity_gender),
                        it.gender.toString()
                    )
                )
                add(
                    UserIdentityRow(
                        getString(R.string.label_identity_doc_type),
                        it.kind.toString()
                    )
                )
            }
        }
        )

        binding!!.collectionIdentity.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )

        binding!!.collectionIdentity.adapter = adapter
        binding!!.collectionIdentity.addItemDecoration(
            DividerItemDecoration(
                this,
                R.drawable.grey_divider_drop_down
            )
        )

        // The title repeats the full name; without the extra it is left as it was.
        intent?.apply {
            getParcelableExtra<UserIdentity>(USER_IDENTITY)?.also {
                binding!!.tvTitle.text = it.fullName
            }
        }
    }
}
