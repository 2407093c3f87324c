package com.main.gopuff.presentation.scan

import android.view.LayoutInflater
import com.main.gopuff.R
import com.main.gopuff.databinding.FragmentUserIdentityBinding

object BindingInflater : Function1<LayoutInflater, FragmentUserIdentityBinding> {
    override fun invoke(inflater: LayoutInflater): FragmentUserIdentityBinding {

        // No parent and no attach here; setContentView in ScanResultActivity attaches the root
        // later.
        val v = inflater.inflate(R.layout.fragment_user_identity, null, false)

        // bind() looks up every required view and throws naming the first one that is missing
        return FragmentUserIdentityBinding.bind(v)
    }
}
