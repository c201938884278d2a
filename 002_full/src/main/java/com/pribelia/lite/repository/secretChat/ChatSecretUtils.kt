package com.pribelia.lite.repository.secretChat

import android.util.Base64
import com.pribelia.lite.entity.socket.Secret
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.secret.NePublicKey
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * End-to-end encryption of secret chats: each user has an EC key pair (kept in the preferences);
 * the two sides of a chat agree on an AES key by ECDH from their identity keys, exchanged when the
 * chat is started and accepted. Texts travel as Base64 of IV + AES-GCM cipher text.
 */
object ChatSecretUtils {
    /** The partner keys received with each accepted secret chat, by group id. */
    @get:JvmName("secretAcceptHashMapValue")
    val secretAcceptHashMap = HashMap<String?, Secret?>()
    fun getSecretAcceptHashMap(): HashMap<String?, Secret?> = secretAcceptHashMap

    private var keyPair: KeyPair? = null
    private val groupKeys = HashMap<String, SecretKeySpec>()
    private var activeGroupId: String? = null

    private fun b64(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.NO_WRAP)
    private fun unb64(text: String) = Base64.decode(text, Base64.NO_WRAP)

    /** Loads this user's key pair, making and storing one the first time. */
    fun loadKeyAndInit(preferences: PreferencesHelperImpl) {
        val stored = preferences.secretKeys?.split(':')
        keyPair = if (stored?.size == 2) {
            val kf = KeyFactory.getInstance("EC")
            KeyPair(kf.generatePublic(X509EncodedKeySpec(unb64(stored[0]))), kf.generatePrivate(PKCS8EncodedKeySpec(unb64(stored[1]))))
        } else KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair().also {
            preferences.secretKeys = b64(it.public.encoded) + ":" + b64(it.private.encoded)
        }
    }

    /** This user's public keys as sent when starting or accepting a chat. */
    fun getPublicKey(): NePublicKey {
        val key = keyPair?.public?.encoded?.let { b64(it) }
        return NePublicKey(pIdentityKey = key, pBaseKey = key, pOneTimePreKey = key, pDeviceId = "android")
    }

    /** Prepares the key of [group] from the partner key it carries or that arrived with its acceptance. */
    fun init(group: NeGroup, isCreator: Boolean) {
        val groupId = group.id ?: return
        val partnerKey = group.partnerPublicKey?.pIdentityKey ?: secretAcceptHashMap[groupId]?.identityKey ?: return
        val own = keyPair ?: return
        val agreement = KeyAgreement.getInstance("ECDH").apply {
            init(own.private)
            doPhase(KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(unb64(partnerKey.trim()))), true)
        }
        groupKeys[groupId] = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret()), "AES")
    }

    fun setActiveSecretGroupId(groupId: String?) { activeGroupId = groupId }
    fun clearActiveSecretGroupId() { activeGroupId = null }

    /**
     * Encrypts ([isEncrypt]) or decrypts [text] with the key of [groupId] (the open chat by
     * default); a text of a chat that is not secret is returned as it is. A text that cannot be
     * encrypted (no key yet, or a cipher error) yields null; one that cannot be decrypted is returned as it is.
     */
    fun handleTextInput(text: String?, isEncrypt: Boolean, isSecretChat: Boolean, groupId: String? = activeGroupId): String? {
        if (text == null || !isSecretChat) return text
        val key = groupKeys[groupId] ?: return if (isEncrypt) null else text
        return runCatching {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            if (isEncrypt) {
                cipher.init(Cipher.ENCRYPT_MODE, key)
                b64(cipher.iv + cipher.doFinal(text.toByteArray()))
            } else {
                val bytes = unb64(text)
                cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, 12))
                String(cipher.doFinal(bytes, 12, bytes.size - 12))
            }
        }.getOrDefault(if (isEncrypt) null else text)
    }

    /** Forgets keys and pending acceptances (sign-out). */
    fun clear() {
        secretAcceptHashMap.clear()
        groupKeys.clear()
        keyPair = null
        activeGroupId = null
    }
}
