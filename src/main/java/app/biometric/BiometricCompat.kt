/*
 * Holds a target object and one flag; each group of methods assumes a different target type. The
 * b_2 overrides expect a text Layout, the write methods a TextBuffer, runOrPost a Handler, and
 * authenticate a FragmentManager. hostActivity changes meaning with the caller: it is a line-width
 * switch, the fallback text direction, a busy marker in runOrPost, a fragment argument, and the
 * StrongBox request for keys. Calling a method whose target type doesn't match fails at its cast.
 */
package app.biometric

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.security.keystore.KeyGenParameterSpec
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.auth.Authenticator
import app.availability.AuthenticationChecker
import app.compat.StrongBoxCompat
import app.context.ContextProvider
import app.core3.FuelingLocationPriceReportDTOCompanion
import app.core3.ViewModelLookup
import app.escape.EscapeTables
import app.extras.NoExtras
import app.factory.DefaultFactory
import app.output.TextBuffer
import app.resource.ProductDTO
import app.text.Layout
import app.ui.ComposeUiHelpers
import app.util.Authenticators
import app.util.Logs
import java.security.InvalidAlgorithmParameterException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import io.sentry.android.replay.util.b_2

open class BiometricCompat : b_2 {
    /**
     * isTextDirectionLeftToRight and authenticate return early on a null target; the plain casts
     * elsewhere fail on null.
     */
    @JvmField
    var target: Any?
    @JvmField
    var hostActivity: Boolean
    
    constructor(target: TextBuffer) {
        this.target = target
        this.hostActivity = true
    }
    constructor() {
        this.target = null
        this.hostActivity = false
    }
    constructor(target: Any?, hostActivity: Boolean) {
        this.target = target
        this.hostActivity = hostActivity
    }
    constructor(target: DirectionAlgorithm?, hostActivity: Boolean) {
        this.target = target
        this.hostActivity = hostActivity
    }

    /**
     * These overrides read line data straight from target as a Layout; f and j round float offsets
     * and bottoms to Int through ComposeUiHelpers.roundToInt, and c reports no value.
     */
    override fun a(i: Int): Int = (target as Layout).getLineStart(i)
    override fun b(): Int = (target as Layout).lineCount
    override fun c(): Int? = null
    override fun e(i: Int): Int = (target as Layout).getLineEnd(i)
    override fun f(i: Int): Int = ComposeUiHelpers.roundToInt((target as Layout).getLineLeftOffset(i))

    /**
     * Returns the width of line i2. Only when hostActivity is false and the layout has one line is
     * the right offset of line i subtracted; for example, width 120 and offset 20 give 100.
     */
    override fun g(i: Int, i2: Int): Float {
        val targetLayout = target as Layout
        val lineWidth = targetLayout.getLineWidth(i2, true)
        if (!hostActivity && targetLayout.lineCount == 1) {
            return lineWidth - targetLayout.getLineRightOffset(i)
        }
        return lineWidth
    }

    override fun i(i: Int): Int = if ((target as Layout).isCharVisible(i)) 1 else 0
    override fun j(i: Int): Int = ComposeUiHelpers.roundToInt((target as Layout).getLineBottom(i))

    fun getHostActivity(): Boolean = hostActivity
    fun enable() {
        hostActivity = true
    }
    // Scans the first i characters for the first strong direction; true when it is right-to-left.
    fun isTextDirectionLeftToRight(i: Int, charSequence: CharSequence?): Boolean {
        // Rejects a null sequence, a negative count or a count past the end; for example, i = 5 on
        // "abc" throws IllegalArgumentException.
        if (charSequence == null || i < 0 || charSequence.length - i < 0) {
            throw IllegalArgumentException()
        }
        if (target == null) {
            return getHostActivity()
        }
        var i2 = 2
        var i3 = 0
        // The scan stops at the first strong character, because i2 then leaves 2. Directionality
        // 0, 14 and 15 set 1, while 1, 2, 16 and 17 set 0. For "1a", the digit matches no case and
        // 'a' ends the scan with false.
        while (i3 < i && i2 == 2) {
            TextDirections.defaultDirection
            when (Character.getDirectionality(charSequence[i3]).toInt()) {
                0 -> i2 = 1
                1, 2 -> i2 = 0
                14, 15 -> i2 = 1
                16, 17 -> i2 = 0
            }
            i3++
        }
        // If the first i characters contain no strong character (for example only digits, or i =
        // 0), hostActivity decides the result.
        return when (i2) {
            0 -> true
            1 -> false
            else -> getHostActivity()
        }
    }
    fun disable() { hostActivity = false }
    fun reset() { hostActivity = false }
    fun onStart() { }
    fun onStop() { }
    /**
     * Numbers are written as decimal text; bytes and shorts are widened to Long first, so -5
     * writes "-5".
     */
    fun writeByte(b: Byte) { (target as TextBuffer).write(b.toLong().toString()) }
    fun writeChar(ch: Char) {
        val buffer = target as TextBuffer
        // One slot is reserved at size, the char is stored there, and size then advances.
        buffer.ensureAdditionalCapacity(buffer.size, 1)
        (buffer.chars as CharArray)[buffer.size++] = ch
    }
    fun writeInt(i: Int) { (target as TextBuffer).write(i.toLong().toString()) }
    fun writeLong(j: Long) { (target as TextBuffer).write(j.toString()) }
    fun writeString(v: String) { (target as TextBuffer).write(v) }
    fun writeShort(s: Short) { (target as TextBuffer).write(s.toLong().toString()) }
    // Writes the value in quotes, copying it as is until the first character that needs escaping.
    fun writeEscapedString(value: String) {
        val buffer = target as TextBuffer
        // Room is reserved for the value plus both quotes; escaped characters reserve more as they
        // are written.
        val capacity = value.length + 2
        buffer.ensureAdditionalCapacity(buffer.size, capacity)
        val chars = buffer.chars as CharArray
        val start = buffer.size
        val first = start + 1
        chars[start] = '"'
        val length = value.length
        value.toCharArray(chars, first, 0, length)
        val end = length + first
        // The fast path copies the whole value after the opening quote and then scans that copy.
        // The first character with a nonzero marker hands over to the inner loop.
        for (index in first until end) {
            val ch = chars[index]
            val markers = EscapeTables.escapeMarkers
            if (ch.code < markers.size && markers[ch.code].toInt() != 0) {
                var position = index
                val valueLength = value.length
                // The inner loop restarts from that same character of value and writes over the
                // raw copy. Marker 1 substitutes the string from escapeStrings, any other nonzero
                // marker writes a backslash followed by the marker as a character, and unmarked
                // characters are copied as they are.
                for (charIndex in index - first until valueLength) {
                    buffer.ensureAdditionalCapacity(position, 2)
                    val charAt = value[charIndex]
                    val escapeMarkers = EscapeTables.escapeMarkers
                    if (charAt.code < escapeMarkers.size) {
                        val marker = escapeMarkers[charAt.code]
                        if (marker.toInt() != 0) {
                            if (marker.toInt() == 1) {
                                val escaped = EscapeTables.escapeStrings[charAt.code]!!
                                buffer.ensureAdditionalCapacity(position, escaped.length)
                                escaped.toCharArray(buffer.chars as CharArray, position, 0, escaped.length)
                                position += escaped.length
                                buffer.size = position
                                continue
                            }
                            val escapedChars = buffer.chars as CharArray
                            escapedChars[position] = '\\'
                            escapedChars[position + 1] = marker.toInt().toChar()
                            position += 2
                            buffer.size = position
                            continue
                        }
                    }
                    (buffer.chars as CharArray)[position] = charAt
                    position++
                }
                buffer.ensureAdditionalCapacity(position, 1)
                (buffer.chars as CharArray)[position] = '"'
                buffer.size = position + 1
                return
            }
        }
        // When nothing needs escaping, writing "ab" at size 10 puts quotes at 10 and 13 and leaves
        // size at 14.
        chars[end] = '"'
        buffer.size = end + 1
    }
    @Synchronized
    fun runOrPost(x: ProductDTO, z: Boolean) {
        // A task is posted to the Handler as message 1 when z is set or another task is running
        // inline. Because synchronized locks are reentrant, this includes a call made from inside
        // x.run() on the same thread.
        if (hostActivity || z) {
            val handler = target as Handler
            handler.obtainMessage(1, x).sendToTarget()
            return
        }
        // hostActivity marks the inline run as busy and is cleared only after x.run() returns.
        hostActivity = true
        x.run()
        hostActivity = false
    }

    
    fun authenticate(b: FuelingLocationPriceReportDTOCompanion, obj: Authenticator) {
        val typedCallback = b
        val bitCount = (0xf and 0xff)
        
        if (bitCount == 255) {
             throw IllegalArgumentException("Crypto-based authentication is not supported for Class 2 (Weak) biometrics.")
        }
        
        if (Build.VERSION.SDK_INT < 30) {
            if (Authenticators.isDeviceCredentialAllowed(15)) {
                 throw IllegalArgumentException("Crypto-based authentication is not supported for device credential prior to API 30.")
            }
        }

        // A missing fragment manager, or one that has already saved its state, only logs an error
        // and returns; the callback is not invoked.
        val fragmentManager = target as FragmentManager?
        if (fragmentManager == null) {
            Logs.logError("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
            return
        }

        if (fragmentManager.isStateSaved) {
            Logs.logError("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
            return
        }

        // The fragment is looked up by its tag, so repeated calls reuse one instance; a new
        // fragment receives hostActivity as its host_activity argument.
        var biometricFragment = fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") as BiometricFragmentLike?
        if (biometricFragment == null) {
            val hostActivity = this.hostActivity
            biometricFragment = BiometricFragmentLike()
            biometricFragment.arguments = Bundle().apply {
                putBoolean("host_activity", hostActivity)
            }
            val fragmentManager = target as FragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(biometricFragment, "androidx.biometric.BiometricFragment")
            fragmentTransaction.commitAllowingStateLoss()
            val target = target as FragmentManager
            // Running the pending transaction right away attaches the new fragment before its
            // state and context are read below.
            target.executePendingTransactions()
        }

        val state = biometricFragment.state
        state.clientCallback = typedCallback
        state.authenticator = obj
        if (biometricFragment.isDeviceCredentialAllowed()) {
            state.title = biometricFragment.getString(2131951779)
        } else {
            state.title = null
        }

        val context = biometricFragment.context
        // On API 29 only, has_fingerprint, has_face and has_iris are read from the fragment
        // arguments, each defaulting to what the package manager reports. If all three are false,
        // the state is marked authenticated and the fragment is cancelled without launching.
        if (Build.VERSION.SDK_INT == 29) {
            val arguments = biometricFragment.arguments
            val context2 = biometricFragment.context
            val packageManager = context2?.packageManager

            if (!arguments!!.getBoolean("has_fingerprint", packageManager != null && FingerprintCheck.hasFingerprint(packageManager))) {
                 val arguments2 = biometricFragment.arguments
                 val context3 = biometricFragment.context
                 val packageManager2 = context3?.packageManager
                 if (!arguments2!!.getBoolean("has_face", Build.VERSION.SDK_INT >= 29 && packageManager2 != null && FaceIrisCheck.hasFace(packageManager2))) {
                      val arguments3 = biometricFragment.arguments
                      val context4 = biometricFragment.context
                      val packageManager3 = context4?.packageManager
                      if (!arguments3!!.getBoolean("has_iris", Build.VERSION.SDK_INT >= 29 && packageManager3 != null && FaceIrisCheck.hasIris(packageManager3))) {
                           state.authenticated = true
                           biometricFragment.cancel()
                           return
                      }
                 }
            }
        }

        // The same early cancel happens when device credentials are allowed but
        // AuthenticationChecker reports a nonzero availability code.
        if (biometricFragment.isDeviceCredentialAllowed() && AuthenticationChecker(ContextProvider(context, 14)).checkAvailability() != 0) {
            state.authenticated = true
            biometricFragment.cancel()
            return
        }

        // A delayed state launches the prompt 600 ms later on the fragment's handler; otherwise
        // the prompt launches at once.
        if (state.isDelayed) {
            val fragment: BiometricFragmentLike = biometricFragment
            biometricFragment.handler.postDelayed(Runnable {
                fragment.launch()
            }, 600L)
        } else {
            biometricFragment.launch()
        }
    }

    @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
    fun createAuthKey(keyName: String): SecretKey {
        // Generates a 256-bit AES key under keyName in the AndroidKeyStore provider, using CBC
        // with PKCS7 padding. The declared exceptions come from the key generator when the
        // provider or parameters are unavailable.
        val builder = KeyGenParameterSpec.Builder(keyName, 3)
            .setEncryptionPaddings("PKCS7Padding")
            .setBlockModes("CBC")
            .setKeySize(256)
        // StrongBox backing follows hostActivity and is requested only on API 28 and above, where
        // the builder offers it.
        if (Build.VERSION.SDK_INT >= 28) {
            StrongBoxCompat.setIsStrongBoxBacked(builder, hostActivity)
        }
        val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
        keyGenerator.init(builder.build())
        val key = keyGenerator.generateKey()
        return key
    }

    
    companion object {
        @JvmField
        var instance: BiometricCompat? = null

        @JvmStatic
        fun obtainViewModel(fragment: Fragment, applicationContext: Boolean): BiometricState {
            var viewModelStoreOwner: ViewModelStoreOwner? = null
            // The activity is tried first, and only when applicationContext is true. Otherwise the
            // parent fragment is used; if neither exists, the call throws IllegalStateException.
            if (applicationContext) {
                viewModelStoreOwner = fragment.activity
            }
            if (viewModelStoreOwner == null) {
                viewModelStoreOwner = fragment.parentFragment
            }
            if (viewModelStoreOwner == null) {
                throw IllegalStateException("view model not found")
            }
            val viewModelStore = viewModelStoreOwner.viewModelStore
            val hasDefaults = viewModelStoreOwner is HasDefaultViewModelProviderFactory
            val factory: ViewModelProvider.Factory = if (hasDefaults) {
                (viewModelStoreOwner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            } else {
                DefaultFactory.INSTANCE
            }
            val extras = if (hasDefaults) {
                (viewModelStoreOwner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            } else {
                NoExtras.INSTANCE
            }
            val lookup = ViewModelLookup(viewModelStore, factory, extras)
            val modelClass = BiometricState::class
            val canonicalName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key is the qualified class name behind a fixed prefix, so every caller that
            // resolves to the same owner gets the same BiometricState.
            return lookup.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName") as BiometricState
        }
    }
}
