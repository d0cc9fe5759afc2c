package com.mirevel.baiguotong.common_utils.login

/**
 * Each call builds a new LoginRepo; it never hands back a shared instance.
 */
internal object LoginRepoCompanionInstanceClosure2 : () -> LoginRepo {
	override operator fun invoke() = LoginRepo()
}
