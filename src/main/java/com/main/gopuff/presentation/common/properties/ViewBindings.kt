package com.main.gopuff.presentation.common.properties

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.prefs.ActivityBindingProperty
import app.res.dimen.JsonUtils

/**
 * A fragment's view binding, made by viewBinder from the fragment while its view lives.
 */
fun <F : Fragment, T : ViewBinding> F.viewBinding(viewBinder: (F) -> T?) = JsonUtils.viewBinding(this, viewBinder)

/**
 * An activity's view binding, inflated with the activity's layout inflater on first use.
 */
fun <A : AppCompatActivity, T : ViewBinding> A.viewBinding(inflate: (LayoutInflater) -> T) =
    ActivityBindingProperty<A, T> { activity -> inflate(activity.layoutInflater) }
