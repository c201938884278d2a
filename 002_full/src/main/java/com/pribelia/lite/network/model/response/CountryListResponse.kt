package com.pribelia.lite.network.model.response

/** Countries the sign-in screen offers: each with its dialling [CountryItem.countryCode]. */
data class CountryListResponse(
    var listCountry: List<CountryItem>? = null
) {
    data class CountryItem(var countryCode: String? = null, var country: Country = Country())
    data class Country(var countryName: String? = null, var countryCodeName: String? = null)
}
