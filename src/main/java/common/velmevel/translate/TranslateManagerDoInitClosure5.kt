package common.velmevel.translate

import common.velmevel.translate.result.BaseResult
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callable reference to TranslateManager.onResultListener. The receiver must be a
 * TranslateManager, or invoke throws a ClassCastException.
 */
internal class TranslateManagerDoInitClosure5(receiver: Any?) : FunctionReferenceImpl(1, receiver, TranslateManager::class.java, "onResultListener", "onResultListener(Lcommon/velmevel/translate/result/BaseResult;)V", 0), Function1<BaseResult, Unit> {
    override fun invoke(result: BaseResult) {
        (receiver as TranslateManager).onResultListener(result)
    }
}
