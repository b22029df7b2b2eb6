package service

/** The edit-profile service under the name EditProfileRepository imports. */
typealias EditProfileService = editprofiledata.EditProfileService
