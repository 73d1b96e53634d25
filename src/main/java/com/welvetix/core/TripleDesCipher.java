/*
 * Wraps the JCE Triple DES cipher: decryption in ECB mode and encryption in CBC mode, both without
 * padding. Each call builds a fresh Cipher from the given key, so no state is kept between calls.
 */
package com.welvetix.core;

import static com.welvetix.core.ZoopLogger.logExceptionWithId;
import static com.welvetix.core.ZoopLogger.logId;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * - Provides 3DES cryptographic services for the payments SDK. 
 *
 */
public final class TripleDesCipher {

	/**
     * Decrypt 3DES (ECB) encrypted data
     *
     * @param encryptionKey Encryption key
     * @param payloadBytes  Payload to decrypt
     * @return binary
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */

	public static byte[] decrypt3Des(byte[] encryptionKey, byte[] payloadBytes) throws
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException {

        // The key length must be one the provider accepts for DESede; otherwise init throws
        // InvalidKeyException.
        SecretKeySpec KS = new SecretKeySpec(encryptionKey, "DESede");
        // With NoPadding, payloadBytes must be a whole number of 8-byte DES blocks, or doFinal
        // throws IllegalBlockSizeException.
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, KS);

        return cipher.doFinal(payloadBytes);
    }

    /**
     * Encrypt 3DES in CBC mode with a zero IV
     *
     * @param encryptionKey Encryption key
     * @param payloadBytes  Payload to encrypt
     * @return binary
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     * @throws InvalidAlgorithmParameterException
     * @throws NoSuchProviderException
     */

	public static byte[] encrypt3Des(byte[] encryptionKey, byte[] payloadBytes) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, NoSuchProviderException {
    	
    	SecretKeySpec KS = new SecretKeySpec(encryptionKey, "DESede");
    	Cipher cipher = null;
    	try{
    		logId(677508);  		
    		// The "BC" provider is tried first. If it cannot supply the cipher, the failure is
    		// logged and the default provider is used with the same transformation.
    		cipher = Cipher.getInstance("DESede/CBC/NoPadding", "BC");
    	} catch(Exception ex){
    		logExceptionWithId(677509,ex);
    		cipher = Cipher.getInstance("DESede/CBC/NoPadding");
    	}
    	// The IV is eight zero bytes, one DES block. As with decryption, NoPadding requires the
    	// input in whole 8-byte blocks.
    	IvParameterSpec ivSpec = new IvParameterSpec(new byte[8]);
    	cipher.init(Cipher.ENCRYPT_MODE, KS, ivSpec);

		return cipher.doFinal(payloadBytes);
	}
	public TripleDesCipher(
            SQLiteDatabase db){
        // The constructor only stores the database handle; neither static cipher method uses it.
        database = db;
    }
    SQLiteDatabase database;
    

	public static Application application;

	public static Context context;

}
