/*
 * Holds the state of a card being entered or scanned and maps the detected card type to an index
 * for the view. updateCardType asks CardUtil for the type of a number, looks that type up in
 * cardTypeIndexes, and tells the view which entry to select. getCardIoVersion reports which scan
 * mode the name flag selects. CardScanPermissionConsumer sets scanStartTime when a scan begins.
 */
package app.payment.addcard;

import app.analytics.event.ApplicationEventManager;
import app.analytics.event.CalculationMode;
import app.flags.CardNameRequiredFlag;
import app.mvp.base.ViewBoundPresenter;
import app.attribution2.CardUtil;
import com.main.gopuff.data.entity.PaymentMethodEntity;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class DetermineCardPresenter extends ViewBoundPresenter<CreditCardView> {
    public final ApplicationEventManager applicationEventManager;
    public final CardNameRequiredFlag cardNameRequiredFlag;
    public final CardUtil cardTypeMapper;
    public long scanStartTime;
    /**
     * Replaced in the constructor by the mapper's full-size icons. Values are indexes passed to
     * selectCardTypeIndex.
     */
    public Map<PaymentMethodEntity.CardType, Integer> cardTypeIndexes = new androidx.collection.ArrayMap<>();
    /**
     * Sentinel meaning no index; it is never passed to the view.
     */
    public final int noCardTypeIndex = -1;
    public String cardholderName;
    public String cardNumber;
    public int cardNumberMaxLength;
    public PaymentMethodEntity.CardType cardType;
    public String cvvCode;
    public int cvvMaxLength;
    public String expireDate;
    public String postalCode;
    public int expiryMonth;
    public int expiryYear;

    public DetermineCardPresenter(ApplicationEventManager applicationEventManager, CardNameRequiredFlag cardNameRequiredFlag) {
        Intrinsics.checkNotNullParameter(applicationEventManager, "applicationEventManager");
        Intrinsics.checkNotNullParameter(cardNameRequiredFlag, "cardNameRequiredFlag");
        this.cardNameRequiredFlag = cardNameRequiredFlag;
        this.cardTypeMapper = new CardUtil();
        this.cardTypeIndexes = this.cardTypeMapper.icons;
        this.applicationEventManager = applicationEventManager;
    }

    public final void updateCardType(String number) {
        // detectCardType must return non-null, or the checkNotNull that follows throws.
        this.cardType = this.cardTypeMapper.detectCardType(number);
        PaymentMethodEntity.CardType cardType2 = this.cardType;
        Intrinsics.checkNotNull(cardType2);
        int index = this.noCardTypeIndex;
        // Example: if the map holds the type with value 2, the view gets selectCardTypeIndex(2); a
        // type missing from the map keeps -1 and the view is not called.
        if (this.cardTypeIndexes.containsKey(cardType2)) {
            Integer num = this.cardTypeIndexes.get(cardType2);
            Intrinsics.checkNotNull(num);
            index = num.intValue();
        }
        // A detached view only skips the selection; cardType is stored either way.
        final CardScanView view = getView();
        if (index != this.noCardTypeIndex && view != null) {
            view.selectCardTypeIndex(index);
        }
    }

    public final CalculationMode getCardIoVersion() {
        return this.cardNameRequiredFlag.isEnabled() ? CalculationMode.Extended : CalculationMode.Original;
    }
}
