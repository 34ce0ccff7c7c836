/*
 * Models a profile reply decoded by Gson. It holds flat ids such as professionId and partyId next
 * to nested Profession, Parliament, Party, Term and Constituency objects, each matched to its JSON
 * key. The no-arg constructor gives every field a non-null default (zero, an empty string or a
 * default nested object) except ministry, which it leaves null. Getters expose only some of the
 * fields. equals and hashCode walk every field in declaration order and rely on the nested types'
 * own equals and hashCode.
 */
package app.data.profile;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileResponseBody {

    @SerializedName("id")
    public Integer id;

    @SerializedName("name")
    public String name;

    @SerializedName("user_id")
    public Integer userId;

    @SerializedName("profession_id")
    public Integer professionId;

    @SerializedName("gender_id")
    public Integer genderId;

    @SerializedName("last_education")
    public String lastEducation;

    @SerializedName("parliament_id")
    public Integer parliamentId;

    /**
     * The only primitive id here, so it cannot be null. equals compares it with == and hashCode
     * adds it as a raw int.
     */
    @SerializedName("term_id")
    public int termId;

    @SerializedName("party_id")
    public Integer partyId;

    @SerializedName("mp_type")
    public Integer mpType;

    @SerializedName("is_minister")
    public Integer isMinister;

    @SerializedName("ministry_type")
    public Integer ministryType;

    @SerializedName("parliament_designation")
    public String parliamentDesignation;

    @SerializedName("ministry_description")
    public String ministryDescription;

    @SerializedName("standing_commettee_description")
    public String standingCommetteeDescription;

    @SerializedName("img")
    public String img;

    @SerializedName("date_of_birth")
    public String dateOfBirth;

    @SerializedName("constituency_id")
    public Integer constituencyId;

    @SerializedName("ministry_id")
    public Integer ministryId;

    @SerializedName("present_address")
    public String presentAddress;

    @SerializedName("permanent_address")
    public String permanentAddress;

    @SerializedName("profession")
    public Profession profession;

    @SerializedName("parliament")
    public Parliament parliament;

    @SerializedName("party")
    public Party party;

    /**
     * A plain String, while the other related entities are nested objects, and the only field the
     * constructor leaves null.
     */
    @SerializedName("ministry")
    public String ministry;

    @SerializedName("term")
    public Term term;

    @SerializedName("constituency")
    public Constituency constituency;

    /**
     * Gson calls a no-arg constructor when one exists, so a JSON key that is absent keeps the
     * default set here.
     */
    public ProfileResponseBody() {
        // Integer is immutable, so one boxed zero can be shared by all the Integer fields;
        // assigning to one field never changes another.
        Integer zero = 0;
        // Mask 3 makes each nested default hold id 0 and name "", not nulls.
        Profession profession = new Profession(null, null, 3);
        Parliament parliament = new Parliament(null, null, 3);
        Party party = new Party(null, null, 3);
        // Term takes a primitive id, so 0 is passed where the other types get null. Mask 3
        // overrides it either way.
        Term term = new Term(0, null, 3);
        Constituency constituency = new Constituency(null, null, 3);

        this.id = zero;
        this.name = "";
        this.userId = zero;
        this.professionId = zero;
        this.genderId = zero;
        this.lastEducation = "";
        this.parliamentId = zero;
        this.termId = 0;
        this.partyId = zero;
        this.mpType = zero;
        this.isMinister = zero;
        this.ministryType = zero;
        this.parliamentDesignation = "";
        this.ministryDescription = "";
        this.standingCommetteeDescription = "";
        this.img = "";
        this.dateOfBirth = "";
        this.constituencyId = zero;
        this.ministryId = zero;
        this.presentAddress = "";
        this.permanentAddress = "";
        this.profession = profession;
        this.parliament = parliament;
        this.party = party;
        // With ministry null, toString prints "ministry=null" and hashCode counts 0 for it.
        this.ministry = null;
        this.term = term;
        this.constituency = constituency;
    }

    public final Constituency getConstituency() {
        return constituency;
    }

    public final String getDateOfBirth() {
        return dateOfBirth;
    }

    public final Integer getGenderId() {
        return genderId;
    }

    public final String getImg() {
        return img;
    }

    public final String getLastEducation() {
        return lastEducation;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true without comparing the 27 fields.
        if (this != other) {
            if (other instanceof ProfileResponseBody) {
                ProfileResponseBody body = (ProfileResponseBody) other;
                // Nested fields are compared with their own equals. Two profiles whose separate
                // Party instances hold the same id and name are therefore equal. The chain returns
                // false at the first field that differs.
                if (Intrinsics.areEqual(id, body.id) && Intrinsics.areEqual(name, body.name)
                        && Intrinsics.areEqual(userId, body.userId)
                        && Intrinsics.areEqual(professionId, body.professionId)
                        && Intrinsics.areEqual(genderId, body.genderId)
                        && Intrinsics.areEqual(lastEducation, body.lastEducation)
                        && Intrinsics.areEqual(parliamentId, body.parliamentId)
                        && termId == body.termId && Intrinsics.areEqual(partyId, body.partyId)
                        && Intrinsics.areEqual(mpType, body.mpType) && Intrinsics.areEqual(isMinister, body.isMinister)
                        && Intrinsics.areEqual(ministryType, body.ministryType)
                        && Intrinsics.areEqual(parliamentDesignation, body.parliamentDesignation)
                        && Intrinsics.areEqual(ministryDescription, body.ministryDescription)
                        && Intrinsics.areEqual(standingCommetteeDescription, body.standingCommetteeDescription)
                        && Intrinsics.areEqual(img, body.img) && Intrinsics.areEqual(dateOfBirth, body.dateOfBirth)
                        && Intrinsics.areEqual(constituencyId, body.constituencyId)
                        && Intrinsics.areEqual(ministryId, body.ministryId)
                        && Intrinsics.areEqual(presentAddress, body.presentAddress)
                        && Intrinsics.areEqual(permanentAddress, body.permanentAddress)
                        && Intrinsics.areEqual(profession, body.profession)
                        && Intrinsics.areEqual(parliament, body.parliament)
                        && Intrinsics.areEqual(party, body.party) && Intrinsics.areEqual(ministry, body.ministry)
                        && Intrinsics.areEqual(term, body.term)
                        && Intrinsics.areEqual(constituency, body.constituency)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getMinistryDescription() {
        return ministryDescription;
    }

    public final String getName() {
        return name;
    }

    public final String getParliamentDesignation() {
        return parliamentDesignation;
    }

    @Override
    public int hashCode() {
        // Each field's hash is added and then multiplied by 31, and the last field is added
        // without a multiply. A freshly constructed instance hashes to 0: Integer 0, "", null
        // ministry and each default nested object all contribute 0.
        int hash = (id != null ? id.hashCode() : 0) * 31;
        hash = (hash + (name != null ? name.hashCode() : 0)) * 31;
        hash = (hash + (userId != null ? userId.hashCode() : 0)) * 31;
        hash = (hash + (professionId != null ? professionId.hashCode() : 0)) * 31;
        hash = (hash + (genderId != null ? genderId.hashCode() : 0)) * 31;
        hash = (hash + (lastEducation != null ? lastEducation.hashCode() : 0)) * 31;
        hash = (hash + (parliamentId != null ? parliamentId.hashCode() : 0)) * 31;
        // termId goes in as its raw value, so termId 4 adds 4 before the multiply.
        hash = (hash + termId) * 31;
        hash = (hash + (partyId != null ? partyId.hashCode() : 0)) * 31;
        hash = (hash + (mpType != null ? mpType.hashCode() : 0)) * 31;
        hash = (hash + (isMinister != null ? isMinister.hashCode() : 0)) * 31;
        hash = (hash + (ministryType != null ? ministryType.hashCode() : 0)) * 31;
        hash = (hash + (parliamentDesignation != null ? parliamentDesignation.hashCode() : 0)) * 31;
        hash = (hash + (ministryDescription != null ? ministryDescription.hashCode() : 0)) * 31;
        hash = (hash + (standingCommetteeDescription != null ? standingCommetteeDescription.hashCode() : 0)) * 31;
        hash = (hash + (img != null ? img.hashCode() : 0)) * 31;
        hash = (hash + (dateOfBirth != null ? dateOfBirth.hashCode() : 0)) * 31;
        hash = (hash + (constituencyId != null ? constituencyId.hashCode() : 0)) * 31;
        hash = (hash + (ministryId != null ? ministryId.hashCode() : 0)) * 31;
        hash = (hash + (presentAddress != null ? presentAddress.hashCode() : 0)) * 31;
        hash = (hash + (permanentAddress != null ? permanentAddress.hashCode() : 0)) * 31;
        // The nested objects contribute their own hashCode. A default Profession, with id 0 and
        // name "", adds 0.
        hash = (hash + (profession != null ? profession.hashCode() : 0)) * 31;
        hash = (hash + (parliament != null ? parliament.hashCode() : 0)) * 31;
        hash = (hash + (party != null ? party.hashCode() : 0)) * 31;
        hash = (hash + (ministry != null ? ministry.hashCode() : 0)) * 31;
        hash = (hash + (term != null ? term.hashCode() : 0)) * 31;
        return hash + (constituency != null ? constituency.hashCode() : 0);
    }

    public final Integer getParliamentId() {
        return parliamentId;
    }

    public final Party getParty() {
        return party;
    }

    public final Integer getPartyId() {
        return partyId;
    }

    public final String getPermanentAddress() {
        return permanentAddress;
    }

    public final String getPresentAddress() {
        return presentAddress;
    }

    public final Profession getProfession() {
        return profession;
    }

    public final Integer getProfessionId() {
        return professionId;
    }

    public final String getStandingCommetteeDescription() {
        return standingCommetteeDescription;
    }

    public final Term getTerm() {
        return term;
    }

    public final int getTermId() {
        return termId;
    }

    public final Integer getIsMinister() {
        return isMinister;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString. A default profile shows, for example,
        // "profession=Profession(id=0, name=)".
        return "ProfileResponseBody(id=" + id + ", name=" + name + ", userId=" + userId
                + ", professionId=" + professionId + ", genderId=" + genderId + ", lastEducation="
                + lastEducation + ", parliamentId=" + parliamentId + ", termId=" + termId + ", partyId="
                + partyId + ", mpType=" + mpType + ", isMinister=" + isMinister + ", ministryType="
                + ministryType + ", parliamentDesignation=" + parliamentDesignation + ", ministryDescription="
                + ministryDescription + ", standingCommetteeDescription=" + standingCommetteeDescription
                + ", img=" + img + ", dateOfBirth=" + dateOfBirth + ", constituencyId=" + constituencyId
                + ", ministryId=" + ministryId + ", presentAddress=" + presentAddress
                + ", permanentAddress=" + permanentAddress + ", profession=" + profession + ", parliament="
                + parliament + ", party=" + party + ", ministry=" + ministry + ", term=" + term
                + ", constituency=" + constituency + ")";
    }
}
