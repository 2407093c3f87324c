package app.payment.addcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.main.gopuff.presentation.widget.InputField;

/**
 * Role-named access to the card form views, so one screen can drive either layout. Implementations
 * may return null for roles their layout lacks.
 */
public interface CardFormViewHolder {

    TextView getCardNameLabel();

    EditText getCardNumberInput();

    InputField getCardNumberLayout();

    ImageView getCardTypeImage();

    EditText getCvvCodeInput();

    /**
     * getCvvInput and getCvvCodeInput are separate roles. The large form maps them to different
     * views.
     */
    EditText getCvvInput();

    InputField getCvvLayout();

    EditText getExpireDateInput();

    InputField getExpireDateLayout();

    TextView getExpiryDateLabel();

    Button getSaveButton();

    Button getScanButton();

    ScrollView getScrollView();

    View getRootView();

    TextView getCardNumberLabel();

    InputField getNumberLayout();

    EditText getAddressInput();

    EditText getAddressLineInput();

    EditText getCardNameInput();

    EditText getNumberInput();

    EditText getZipInput();

    InputField getAddressLayout();

    InputField getCityLayout();

    InputField getStateLayout();

    InputField getZipLayout();
}
