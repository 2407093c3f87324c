/*
 * Gives uniform access to the card form's widgets, so shared code can work with either layout.
 * CardFormViews serves the form with address fields, and CompactCardFormViews serves the short
 * one, which returns null for the name, city, state and street address widgets.
 */
package app.payment.addcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.main.gopuff.presentation.widget.InputField;

public interface CardFormViewHolder {

    /**
     * Any getter here may return null with the compact form, so callers must check before use.
     */
    TextView getCardNameLabel();

    EditText getCardNumberInput();

    InputField getCardholderNameField();

    ImageView getCardTypeImage();

    EditText getCvvCodeInput();

    EditText getStateInput();

    InputField getCvvField();

    EditText getExpireDateInput();

    InputField getExpireDateField();

    TextView getExpiryDateLabel();

    Button getSaveButton();

    Button getScanButton();

    ScrollView getScrollView();

    View getRootView();

    TextView getCardNumberLabel();

    InputField getCardNumberField();

    EditText getStreetAddressInput();

    EditText getExtendedAddressInput();

    EditText getCardholderNameInput();

    EditText getCityInput();

    EditText getZipInput();

    InputField getStreetAddressField();

    InputField getCityField();

    InputField getStateField();

    InputField getZipField();
}
