package home

/**
 * The Social tab's service (socialdata.SocialService: getSocial), under the name SocialRepository
 * and SocialModule import.
 */
typealias HomeService = socialdata.SocialService
