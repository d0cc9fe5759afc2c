/*
 * Creates a new LoginRepo on each call, as a reusable factory function object.
 */
package com.mirevel.baiguotong.common_utils.login

internal object LoginRepoNewInstanceClosure : () -> LoginRepo {
	override operator fun invoke() = LoginRepo()
}
