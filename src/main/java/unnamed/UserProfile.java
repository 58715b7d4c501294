/*
 * A user profile compared by value and carried through a Parcel: equals and hashCode both cover
 * all seven fields, and writeToParcel and CREATOR write and read the same seven strings in the
 * same order, with the two Uris sent as their string forms.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/** A signed-in user's public profile. */
public final class UserProfile implements Parcelable {
    public final String id;
    public final String firstName;
    public final String middleName;
    public final String lastName;
    public final String name;
    public final Uri linkUri;
    public final Uri pictureUri;

    public UserProfile(String id, String firstName, String middleName, String lastName, String name, Uri linkUri, Uri pictureUri) {
        this.id = id;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.name = name;
        this.linkUri = linkUri;
        this.pictureUri = pictureUri;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UserProfile)) {
            return false;
        }
        UserProfile p = (UserProfile) other;
        // Objects.equals counts two nulls as equal, so profiles missing the same fields still
        // match.
        return Objects.equals(id, p.id) && Objects.equals(firstName, p.firstName) && Objects.equals(middleName, p.middleName)
                && Objects.equals(lastName, p.lastName) && Objects.equals(name, p.name) && Objects.equals(linkUri, p.linkUri)
                && Objects.equals(pictureUri, p.pictureUri);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal profiles always share a hash.
        return Objects.hash(id, firstName, middleName, lastName, name, linkUri, pictureUri);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(firstName);
        dest.writeString(middleName);
        dest.writeString(lastName);
        dest.writeString(name);
        // A null Uri goes out as a null string, which createFromParcel turns back into null
        // instead of parsing it.
        dest.writeString(linkUri == null ? null : linkUri.toString());
        dest.writeString(pictureUri == null ? null : pictureUri.toString());
    }

    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            // Declarators initialize left to right, so the reads follow writeToParcel's order: id,
            // first, middle, last, name, then the two Uri strings; any reordering would silently
            // swap fields.
            String id = in.readString(), first = in.readString(), middle = in.readString(), last = in.readString(), name = in.readString();
            String link = in.readString(), picture = in.readString();
            return new UserProfile(id, first, middle, last, name, link == null ? null : Uri.parse(link), picture == null ? null : Uri.parse(picture));
        }

        @Override
        public UserProfile[] newArray(int size) {
            // Elements of the new array start as null.
            return new UserProfile[size];
        }
    };
}
