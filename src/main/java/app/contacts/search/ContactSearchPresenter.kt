package app.contacts.search

import android.provider.ContactsContract
import android.util.SparseBooleanArray
import app.account.flow.AuthRepository
import app.mvp.base.ViewBoundPresenter
import com.main.gopuff.data.source.api.TrialGopuffService
import java.util.Locale

class ContactSearchPresenter(
        val usersRepository: AuthRepository,
        val trialGopuffService: TrialGopuffService
): ViewBoundPresenter<ReferralView>() {

    val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE
    )

    val allContacts = mutableListOf<Contact>()
    val filteredContacts = arrayListOf<Contact>()
    val selectedContacts = mutableListOf<Contact>()
    var selectedNames = LinkedHashSet<String>()
    @JvmField
    var selectedNumbers = LinkedHashSet<String>()

    /**
     * Appends contacts to allContacts without removing duplicates, then re-sorts and refilters.
     * For example, "42", "bob", "" and "Alice" become "Alice", "bob", "", "42", because empty
     * names fall into the non-letter group.
     */
    fun sortContacts(contacts: ArrayList<Contact>, searchQuery: String) {
        // Combine existing and new contacts
        val combinedList = allContacts + contacts

        // Group contacts by whether the name starts with a letter or not
        val groupedContacts = combinedList.groupBy {
            it.name.isNotEmpty() && it.name.first().isLetter()
        }

        // Sort groups: letters first, non-letters second
        val sortedContacts = groupedContacts.entries
            .sortedByDescending { entry -> entry.key } // true (letters) comes first
            .flatMap { entry -> entry.value.sortedBy { it.name.lowercase(Locale.getDefault()) } } // Sort names within each group alphabetically

        // Update the allContacts list with the sorted data
        allContacts.clear()
        // combinedList was built before the clear above, so the old entries survive it.
        allContacts.addAll(sortedContacts)

        // Update view with filtered contacts
        filterContacts(searchQuery)
    }

    /**
     * Keys are positions in filteredContacts, so they must refer to the list the view was last
     * shown. Positions past its end are skipped. The selection is replaced, not merged.
     */
    fun updateSelection(contacts: SparseBooleanArray) {
        val tempNames = LinkedHashSet<String>()
        val tempNumbers = LinkedHashSet<String>()
        for (i in 0 until contacts.size()) {
            if (contacts.valueAt(i)) {
                if (filteredContacts.size > contacts.keyAt(i)) {
                    tempNumbers.add(filteredContacts[contacts.keyAt(i)].phoneNumber)
                    tempNames.add(filteredContacts[contacts.keyAt(i)].name)
                }
            }
        }

        selectedNumbers = tempNumbers
        selectedNames = tempNames
    }

    /**
     * A contact matches when its name or number contains the query, ignoring case, so an empty query
     * lists everyone. The number is compared with everything except digits and "+" removed, so
     * "+1 (555) 123.4567" matches the query "+15551234567".
     */
    fun filterContacts(searchQuery: String) {
        filteredContacts.clear()
        allContacts.forEach {
            val nameMatch = it.name.contains(searchQuery, ignoreCase = true)
            val numberCleaned = it.phoneNumber.replace("[^\\d+.]".toRegex(), "")
            val numberMatch = numberCleaned.replace("\\.".toRegex() , "").contains(searchQuery, ignoreCase = true)
            if (nameMatch || numberMatch) {
                filteredContacts.add(it)
            }
        }
        view?.showContacts(filteredContacts)
    }

    /**
     * Also merges the contact into allContacts, so adding it twice lists it twice.
     */
    fun addSelectedContact(contact: Contact, searchQuery: String) {
        selectedContacts.add(contact)
        sortContacts(arrayListOf(contact), searchQuery)
    }
}
