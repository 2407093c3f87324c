package app.places;

import com.google.android.libraries.places.api.model.TypeFilter;

import java.util.Objects;

/**
 * A filter for Google Places Autocomplete predictions, holding a country and a
 * type filter.
 */
public final class AutocompleteFilter {
  public final String country;
  public final TypeFilter typeFilter;

  /**
   * @param country
   *   The country predictions should be from, or null
   * @param typeFilter
   *   The type filter predictions should match, or null
   * @param defaults
   *   A bit mask of the arguments to replace with their defaults; bit 1 makes
   *   the country null and bit 2 makes the type filter null
   */
  public AutocompleteFilter(String country, TypeFilter typeFilter, int defaults) {
    // Bit 1 of defaults overrides the country argument: new AutocompleteFilter("DE", null, 1)
    // keeps a null country. Bit 2 likewise overrides the type filter argument.
    this.country = (defaults & 1) != 0 ? null : country;
    this.typeFilter = (defaults & 2) != 0 ? null : typeFilter;
  }

  /**
   * A filter with every argument defaulted.
   */
  public AutocompleteFilter() {
    this(null, null, 3);
  }

  @Override
  public boolean equals(Object other) {
    // The same reference is equal, and null or another type is not. Otherwise both fields must
    // match, with two nulls counting as equal.
    if (this != other) {
      if (other instanceof AutocompleteFilter) {
        AutocompleteFilter filter = (AutocompleteFilter) other;
        if (!Objects.equals(this.country, filter.country) ||
          !Objects.equals(this.typeFilter, filter.typeFilter)) {
          return false;
        }
      } else {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    String countryMixin = this.country;
    // Computes 31 * hash(country) + hash(typeFilter), with null hashing to 0, so equal filters
    // hash equally. Both fields null gives 0.
    int result = (countryMixin != null ? countryMixin.hashCode() : 0) * 0x1f;
    TypeFilter typeFilterMixin = this.typeFilter;
    return result + (typeFilterMixin != null ? typeFilterMixin.hashCode() : 0);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("AutocompleteFilter(country=");
    builder.append(this.country);
    builder.append(", typeFilter=");
    builder.append(this.typeFilter);
    builder.append(")");
    return builder.toString();
  }
}
