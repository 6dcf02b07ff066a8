/*
 * Runnable that does one of three jobs, chosen by kind, which each constructor sets. Kind 0 gives
 * up on a pending batch translation request and retranslates its texts one by one through
 * TranslateRetry. Kind 1 geocodes a place query in one or two locales, turns the matches into
 * venue objects and posts them to the UI thread in a SearchResultRunnable. Any other kind, which
 * the third constructor sets to 2, applies the reply to a username lookup to the StoryFragment
 * behind a TextFormatter. The payload fields are untyped slots whose meaning depends on kind, and
 * run casts them back.
 */
package app.velvavio;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import app.ai3.LuckgramAiError;

import app.translate2.TranslationManager;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.LocationController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stories;

import app.ui.SearchResultRunnable;

import app.stories.LocationSearch;
import app.stories.TextFormatter;
import app.stories.StoryFragment;

public final class TranslateTask implements Runnable {
    /**
     * 0 selects batch fallback, 1 place search and 2 username resolution; run handles every value
     * other than 0 and 1 the way it handles 2.
     */
    public final int kind;
    /**
     * payload to payload5 and query hold the constructor arguments in an order that differs per
     * constructor, so each slot must be read with the cast run uses for that kind.
     */
    public final Object payload;
    public final Object payload2;
    public final String query;
    public final Object payload3;
    public final Object payload4;
    public final Object payload5;

    /**
     * Place search: the query is geocoded in primaryLang, and also in fallbackLang when the
     * LocationSearch has fillGeoAddress set; location and baseUrl are only passed through to the
     * UI result.
     */
    public TranslateTask(LocationSearch formatter, Locale primaryLang, String translatedQuery, Locale fallbackLang,
                  Location location, String baseUrl) {
        this.kind = 1;
        this.payload = formatter;
        this.payload2 = primaryLang;
        this.query = translatedQuery;
        this.payload3 = fallbackLang;
        this.payload4 = location;
        this.payload5 = baseUrl;
    }

    /**
     * Batch fallback: cancelled and requestId are one-element arrays read and written in place, so
     * a change made here is seen by every holder of the same array. totalResults holds the texts
     * and expectedLang the target language.
     */
    public TranslateTask(boolean[] cancelled, ConnectionsManager connectionsManager,
                  int[] requestId, ArrayList totalResults, String expectedLang, TranslationBatch callback) {
        this.kind = 0;
        this.payload = cancelled;
        this.payload2 = connectionsManager;
        this.payload3 = requestId;
        this.payload4 = totalResults;
        this.query = expectedLang;
        this.payload5 = callback;
    }

    /**
     * Username resolution: err and response are the reply to a lookup of query; the controller and
     * storage receive any user found.
     */
    public TranslateTask(TextFormatter translateCallback, String query, TLRPC.TL_error err,
                  TLObject response, MessagesController messagesController, MessagesStorage messagesStorage) {
        this.kind = 2;
        this.payload = translateCallback;
        this.query = query;
        this.payload2 = err;
        this.payload3 = response;
        this.payload4 = messagesController;
        this.payload5 = messagesStorage;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Cancels the pending batch request and translates the texts one at a time instead.
                boolean[] cancelled = (boolean[]) this.payload;
                // The casts mirror the second constructor; payload4 is passed on below as the list
                // of texts to translate.
                ConnectionsManager connectionsManager = (ConnectionsManager) this.payload2;
                int[] requestId = (int[]) this.payload3;
                ArrayList results = (ArrayList) this.payload4;
                String expectedLang = this.query;
                TranslationBatch callback = (TranslationBatch) this.payload5;

                // The flag is set before the cancel, so a second run with the same array skips the
                // cancel, the fallback call and the restart.
                if (!cancelled[0]) {
                    cancelled[0] = true;
                    connectionsManager.cancelRequest(requestId[0], true);
                    TranslationManager.fallbackOnError("image", null, true);
                    // The sequence starts with an empty result list and a single empty error slot,
                    // so it begins at the first text and reports to callback when done.
                    TranslateRetry.translateNext(results, expectedLang, new ArrayList(), new LuckgramAiError[1], callback);
                }
                break;
            case 1:
                LocationSearch formatter = (LocationSearch) this.payload;
                Locale primaryLang = (Locale) this.payload2;
                String translatedQuery = this.query;
                Locale fallbackLang = (Locale) this.payload3;
                Location location = (Location) this.payload4;
                String baseUrl = (String) this.payload5;
                ArrayList venues = new ArrayList();

                try {
                    // limit is 10 with searchAddresses set and 5 otherwise; the place branch
                    // checks it after each venue it adds and leaves the loop once it is reached.
                    int limit = formatter.searchAddresses ? 10 : 5;
                    // Each locale asks the geocoder for at most 5 matches. getFromLocationName can
                    // throw IOException, and the outer catch then leaves venues empty or partly
                    // filled.
                    List primaryAddresses = new Geocoder(ApplicationLoader.applicationContext, primaryLang)
                            .getFromLocationName(translatedQuery, 5);
                    // The second lookup in fallbackLang runs only when fillGeoAddress is set; its
                    // matches supply the geoAddress fields.
                    List fallbackAddresses = formatter.fillGeoAddress
                            ? new Geocoder(ApplicationLoader.applicationContext, fallbackLang)
                            .getFromLocationName(translatedQuery, 5)
                            : null;

                    // Titles already used for country and city venues, so each of those appears at
                    // most once per search.
                    HashSet countries = new HashSet();
                    HashSet cities = new HashSet();

                    for (int i = 0; i < primaryAddresses.size(); i++) {
                        Address primary = (Address) primaryAddresses.get(i);
                        // Fallback matches are paired with primary ones by position; a shorter
                        // fallback list leaves the later primary matches without a partner.
                        Address fallback = (fallbackAddresses == null || i >= fallbackAddresses.size())
                                ? null : (Address) fallbackAddresses.get(i);

                        // A match without coordinates produces no venue.
                        if (primary.hasLatitude() && primary.hasLongitude()) {
                            double lat = primary.getLatitude();
                            double lng = primary.getLongitude();

                            StringBuilder streetName = new StringBuilder();
                            StringBuilder addressLine = new StringBuilder();
                            StringBuilder titleName = new StringBuilder();

                            // The city is the locality, or the admin area when the locality is
                            // empty.
                            String cityName = primary.getLocality();
                            if (TextUtils.isEmpty(cityName)) {
                                cityName = primary.getAdminArea();
                            }

                            if (fallback != null && (!TextUtils.isEmpty(fallback.getLocality())
                                    || !TextUtils.isEmpty(fallback.getAdminArea()))) {
                            }

                            boolean cityOnlyMatch = true;
                            // streetName takes the first usable value of three: the thoroughfare
                            // (unless it is empty or equal to the admin area), then the
                            // sublocality, then the locality when it differs from cityName. If
                            // none applies, streetName becomes null, no street venue is built and
                            // cityOnlyMatch stays true. Example: thoroughfare Main St in locality
                            // Springfield gives Main St here, and Main St, Springfield once the
                            // city is appended below.
                            if (TextUtils.isEmpty(primary.getThoroughfare())
                                    || TextUtils.equals(primary.getThoroughfare(), primary.getAdminArea())) {
                                if (TextUtils.isEmpty(primary.getSubLocality())) {
                                    if (!TextUtils.isEmpty(primary.getLocality())
                                            && !TextUtils.equals(primary.getLocality(), cityName)) {
                                        if (streetName.length() > 0) streetName.append(", ");
                                        streetName.append(primary.getLocality());
                                        cityOnlyMatch = false;
                                    } else {
                                        cityOnlyMatch = true;
                                        streetName = null;
                                    }
                                } else {
                                    if (streetName.length() > 0) streetName.append(", ");
                                    streetName.append(primary.getSubLocality());
                                    cityOnlyMatch = false;
                                }
                            } else {
                                if (streetName.length() > 0) streetName.append(", ");
                                streetName.append(primary.getThoroughfare());
                                cityOnlyMatch = false;
                            }

                            // hasCity is cleared once cityName is non-empty. The city venue
                            // further down is built only when hasCity is false, and the city is
                            // appended to any street title.
                            boolean hasCity = true;
                            if (!TextUtils.isEmpty(cityName)) {
                                hasCity = false;
                                if (titleName.length() > 0) titleName.append(", ");
                                titleName.append(cityName);
                                if (streetName != null) {
                                    if (streetName.length() > 0) streetName.append(", ");
                                    streetName.append(cityName);
                                }
                            }

                            String countryName = primary.getCountryName();
                            if (!TextUtils.isEmpty(countryName)) {
                                // Some country names are shortened to their initials, e.g. for the US.
                                String formattedCountry = countryName;
                                // US and AE names are always abbreviated, GB names only when the
                                // primary locale's language is en. The abbreviation joins the
                                // first letter of each space-separated word, so United Arab
                                // Emirates becomes UAE; empty words caused by double spaces are
                                // skipped.
                                if (("US".equals(primary.getCountryCode())
                                        || "AE".equals(primary.getCountryCode()))
                                        || "GB".equals(primary.getCountryCode()) && "en".equals(primaryLang.getLanguage())) {
                                    formattedCountry = "";
                                    String[] words = countryName.split(" ");
                                    int wordCount = words.length;
                                    int k = 0;
                                    while (k < wordCount) {
                                        String word = words[k];
                                        if (word.length() > 0) {
                                            formattedCountry = formattedCountry + word.charAt(0);
                                        }
                                        k++;
                                    }
                                }

                                // The city venue's title gets the abbreviated form, while
                                // addressLine for the country venue keeps the full name. Example:
                                // Springfield in the US gives the title Springfield, US.
                                if (titleName.length() > 0) titleName.append(", ");
                                titleName.append(formattedCountry);

                                if (addressLine.length() > 0) addressLine.append(", ");
                                addressLine.append(countryName);
                            }

                            // Without searchAddresses, each match can yield up to three venues: a
                            // street pin, a city and a country. With it, only a single
                            // full-address venue is built.
                            if (!formatter.searchAddresses) {
                                if (streetName != null && streetName.length() > 0) {
                                    // Every venue built in this loop gets query_id -1 and the
                                    // coordinates of its primary match.
                                    TLRPC.TL_messageMediaVenue venue = new TLRPC.TL_messageMediaVenue();
                                    venue.geo = new TLRPC.TL_geoPoint();
                                    venue.geo.lat = lat;
                                    venue.geo._long = lng;
                                    venue.query_id = -1L;
                                    venue.title = streetName.toString();
                                    venue.icon = "pin";

                                    int addrRes = R.string.PassportStreet1;
                                    if (cityOnlyMatch) addrRes = R.string.PassportCity;
                                    venue.address = LocaleController.getString(addrRes);

                                    boolean blacklisted = false;
                                    // geoAddress is filled only when there is a fallback match.
                                    // Its flag bits record which optional fields are set: 1 for
                                    // state, 2 for city and 4 for street.
                                    if (fallback != null) {
                                        venue.geoAddress = new TL_stories.TL_geoPointAddress();
                                        venue.geoAddress.country_iso2 = fallback.getCountryCode();

                                        // The geo city is the fallback's locality, else its admin
                                        // area, else its sub-admin area, whichever comes first
                                        // non-empty.
                                        String fbCity = null;
                                        if (TextUtils.isEmpty(null)) {
                                            fbCity = fallback.getLocality();
                                        }
                                        if (TextUtils.isEmpty(fbCity)) {
                                            fbCity = fallback.getAdminArea();
                                        }
                                        if (TextUtils.isEmpty(fbCity)) {
                                            fbCity = fallback.getSubAdminArea();
                                        }

                                        String fbState = fallback.getAdminArea();
                                        StringBuilder fbStreet = new StringBuilder();

                                        if (!TextUtils.isEmpty(fbState)) {
                                            venue.geoAddress.state = fbState;
                                            TL_stories.TL_geoPointAddress geoPointAddress = venue.geoAddress;
                                            geoPointAddress.flags |= 1;
                                        }
                                        if (!TextUtils.isEmpty(fbCity)) {
                                            venue.geoAddress.city = fbCity;
                                            TL_stories.TL_geoPointAddress geoPointAddress2 = venue.geoAddress;
                                            geoPointAddress2.flags |= 2;
                                        }

                                        // The fallback street is its thoroughfare, else its
                                        // sublocality, else its locality, each skipped when it
                                        // equals cityName or the fallback's country name. A pick
                                        // that equals the state or the country name is dropped,
                                        // and fbStreet becomes null.
                                        if (!cityOnlyMatch) {
                                            String fbThoroughfare = null;
                                            if (!TextUtils.isEmpty(null)) {
                                                fbThoroughfare = null;
                                            } else if (!TextUtils.equals(fallback.getThoroughfare(), cityName)
                                                    && !TextUtils.equals(fallback.getThoroughfare(), fallback.getCountryName())) {
                                                fbThoroughfare = fallback.getThoroughfare();
                                            }
                                            if (TextUtils.isEmpty(fbThoroughfare)) {
                                                fbThoroughfare = null;
                                                if (!TextUtils.equals(fallback.getSubLocality(), cityName)
                                                        && !TextUtils.equals(fallback.getSubLocality(), fallback.getCountryName())) {
                                                    fbThoroughfare = fallback.getSubLocality();
                                                }
                                            }
                                            if (TextUtils.isEmpty(fbThoroughfare)
                                                    && !TextUtils.equals(fallback.getLocality(), cityName)
                                                    && !TextUtils.equals(fallback.getLocality(), fallback.getCountryName())) {
                                                fbThoroughfare = fallback.getLocality();
                                            }

                                            if (!TextUtils.isEmpty(fbThoroughfare)
                                                    && !TextUtils.equals(fbThoroughfare, fbState)
                                                    && !TextUtils.equals(fbThoroughfare, fallback.getCountryName())) {
                                                if (fbStreet.length() > 0) fbStreet.append(", ");
                                                fbStreet.append(fbThoroughfare);
                                            } else {
                                                fbStreet = null;
                                            }

                                            // Venues on roads without a name are left out.
                                            if (!TextUtils.isEmpty(fbStreet)) {
                                                // Names are compared against
                                                // LocationController.unnamedRoads without regard to
                                                // case. A match drops only the street venue; the
                                                // city and country venues for the same match are
                                                // still considered.
                                                String[] unnamedRoads = LocationController.unnamedRoads;
                                                int n = 0;
                                                while (true) {
                                                    if (n >= unnamedRoads.length) break;
                                                    if (unnamedRoads[n].equalsIgnoreCase(fbStreet.toString())) {
                                                        blacklisted = true;
                                                        break;
                                                    }
                                                    n++;
                                                }
                                            }

                                            if (!TextUtils.isEmpty(fbStreet)) {
                                                TL_stories.TL_geoPointAddress geoPointAddress3 = venue.geoAddress;
                                                geoPointAddress3.flags |= 4;
                                                venue.geoAddress.street = fbStreet.toString();
                                            }
                                        }
                                    }

                                    // This break leaves the loop over matches, not just this
                                    // block, so no later match adds anything once limit is
                                    // reached.
                                    if (!blacklisted) {
                                        venues.add(venue);
                                        if (venues.size() >= limit) break;
                                    }
                                }

                                // The city venue is deduplicated through cities by its whole
                                // title, country part included; its emoji comes from the primary
                                // match's country code.
                                if (!hasCity && !cities.contains(titleName.toString())) {
                                    TLRPC.TL_messageMediaVenue venue = new TLRPC.TL_messageMediaVenue();
                                    venue.geo = new TLRPC.TL_geoPoint();
                                    venue.geo.lat = lat;
                                    venue.geo._long = lng;
                                    venue.query_id = -1L;
                                    venue.title = titleName.toString();
                                    venue.icon = "https://ss3.4sqi.net/img/categories_v2/travel/hotel_64.png";
                                    venue.emoji = LocationController.countryCodeToEmoji(primary.getCountryCode());
                                    cities.add(venue.title);
                                    venue.address = LocaleController.getString(R.string.PassportCity);

                                    // Same state and city rules as for the street venue, without a
                                    // street part.
                                    if (fallback != null) {
                                        venue.geoAddress = new TL_stories.TL_geoPointAddress();
                                        venue.geoAddress.country_iso2 = fallback.getCountryCode();

                                        String fbCity = null;
                                        if (TextUtils.isEmpty(null)) {
                                            fbCity = fallback.getLocality();
                                        }
                                        if (TextUtils.isEmpty(fbCity)) {
                                            fbCity = fallback.getAdminArea();
                                        }
                                        if (TextUtils.isEmpty(fbCity)) {
                                            fbCity = fallback.getSubAdminArea();
                                        }

                                        String fbState = fallback.getAdminArea();
                                        if (!TextUtils.isEmpty(fbState)) {
                                            venue.geoAddress.state = fbState;
                                            TL_stories.TL_geoPointAddress geoPointAddress = venue.geoAddress;
                                            geoPointAddress.flags |= 1;
                                        }
                                        if (!TextUtils.isEmpty(fbCity)) {
                                            venue.geoAddress.city = fbCity;
                                            TL_stories.TL_geoPointAddress geoPointAddress2 = venue.geoAddress;
                                            geoPointAddress2.flags |= 2;
                                        }
                                    }

                                    venues.add(venue);
                                    if (venues.size() >= limit) break;
                                }

                                // The country venue uses the full country name and is deduplicated
                                // through countries; when a fallback exists its geoAddress carries
                                // only the country code.
                                if (addressLine.length() > 0 && !countries.contains(addressLine.toString())) {
                                    TLRPC.TL_messageMediaVenue venue = new TLRPC.TL_messageMediaVenue();
                                    venue.geo = new TLRPC.TL_geoPoint();
                                    venue.geo.lat = lat;
                                    venue.geo._long = lng;
                                    venue.query_id = -1L;
                                    venue.title = addressLine.toString();
                                    venue.icon = "https://ss3.4sqi.net/img/categories_v2/building/government_capitolbuilding_64.png";
                                    venue.emoji = LocationController.countryCodeToEmoji(primary.getCountryCode());
                                    countries.add(venue.title);
                                    venue.address = LocaleController.getString(R.string.Country);

                                    if (fallback != null) {
                                        venue.geoAddress = new TL_stories.TL_geoPointAddress();
                                        venue.geoAddress.country_iso2 = fallback.getCountryCode();
                                    }

                                    venues.add(venue);
                                    if (venues.size() >= limit) break;
                                }
                            } else {
                                // Address mode uses only the first address line. Any exception
                                // while reading it is ignored, and the match is then skipped
                                // because the builder stays empty; no limit check applies in this
                                // branch.
                                StringBuilder fullAddress = new StringBuilder();
                                try {
                                    String line0 = primary.getAddressLine(0);
                                    if (!TextUtils.isEmpty(line0)) {
                                        fullAddress.append(line0);
                                    }
                                } catch (Exception e) {
                                }

                                if (fullAddress.length() > 0) {
                                    TLRPC.TL_messageMediaVenue venue = new TLRPC.TL_messageMediaVenue();
                                    venue.geo = new TLRPC.TL_geoPoint();
                                    venue.geo.lat = lat;
                                    venue.geo._long = lng;
                                    venue.query_id = -1L;
                                    venue.title = fullAddress.toString();
                                    venue.icon = "pin";
                                    venue.address = LocaleController.getString(R.string.PassportAddress);
                                    venues.add(venue);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }

                // This runs after the try, so a failed lookup still delivers the venues gathered
                // so far, possibly none, together with the original location and baseUrl.
                AndroidUtilities.runOnUIThread(new SearchResultRunnable(formatter, location, baseUrl, venues, 4));
                break;
            default:
                TextFormatter textFormatter = (TextFormatter) this.payload;
                String query = this.query;
                TLRPC.TL_error err = (TLRPC.TL_error) this.payload2;
                TLObject response = (TLObject) this.payload3;
                MessagesController messagesController = (MessagesController) this.payload4;
                MessagesStorage messagesStorage = (MessagesStorage) this.payload5;

                StoryFragment storyFragment = textFormatter.fragment;
                // A reply for a name other than the one the fragment is now waiting for is
                // dropped, and resolveRequestId is left unchanged.
                if (storyFragment.pendingUsername == null || !storyFragment.pendingUsername.equals(query)) {
                    return;
                }

                TLRPC.User user = null;
                // On success the response must be a TL_contacts_resolvedPeer. Only its first user
                // goes to the controller and the fragment, while the whole users list is stored.
                if (err == null) {
                    TLRPC.TL_contacts_resolvedPeer resolvedPeer = (TLRPC.TL_contacts_resolvedPeer) response;
                    if (!resolvedPeer.users.isEmpty()) {
                        user = resolvedPeer.users.get(0);
                        messagesController.putUser(user, false);
                        messagesStorage.putUsersAndChats(resolvedPeer.users, null, true, true);
                    }
                }
                // user stays null after an error or an empty reply, so setResolvedUser then
                // receives null; the request id is reset to 0 afterwards.
                storyFragment.setResolvedUser(user);
                storyFragment.resolveRequestId = 0;
                break;
        }
    }
}
