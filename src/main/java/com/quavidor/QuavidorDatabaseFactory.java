/*
 * Builds the Room database, optionally opened through an encrypted open helper whose password is
 * derived from a value read through ContextValues. createDatabase runs that value through a
 * digest, a PBE key factory and a cipher, then passes the resulting bytes to loadOpenHelper.
 * loadOpenHelper asks NativeHelperLoader for a helper, first without and then after loading its
 * native library. After the build, attachStores gives the database a primary and a secondary
 * store, each with a source from SourceProvider. Algorithm names and sizes come from ValueLookup,
 * so changing any lookup changes the derived password.
 */
package com.quavidor;

import android.content.Context;
import android.util.Base64;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quavidor.database.QuavidorDatabase;
import com.quavidor.errors.crypto.CryptoSetupException;
import com.quavidor.helper.EncryptedHelperFactory;
import com.quavidor.nativehelper.HelperLoadException;
import com.quavidor.nativehelper.NativeHelperLoader;
import com.quavidor.sources.provider.SourceProvider;
import com.quavidor.stores.model.PrimaryStore;
import com.quavidor.stores.model.SecondaryStore;
import com.quavidor.support.values.lookup.ValueLookup;
import com.quavidor.util.ContextValues;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Result;
import kotlin.text.Charsets;

public abstract class QuavidorDatabaseFactory {

    public static SupportSQLiteOpenHelper.b_2 loadOpenHelper(byte[] password) throws HelperLoadException {
        // First try without loading the native library
        Object result = NativeHelperLoader.tryCreateHelper(password);
        // The loader returns either a helper or a Kotlin Result.Failure typed as Object; a failure
        // becomes null here, which lets the second attempt run.
        SupportSQLiteOpenHelper.b_2 openHelper = result instanceof Result.Failure ? null : (SupportSQLiteOpenHelper.b_2) result;

        if (openHelper != null)
            return openHelper;

        // Load the native library and try again
        System.loadLibrary(NativeHelperLoader.getLibraryName());
        // This call has the same contract as the first attempt, now with the library loaded. If
        // System.loadLibrary throws, that error propagates and the combined exception below is
        // never built.
        Object original = NativeHelperLoader.tryCreateHelperFromLibrary(password);
        openHelper = original instanceof Result.Failure ? null : (SupportSQLiteOpenHelper.b_2) original;

        if (openHelper != null)
            return openHelper;

        // An error stays null when its attempt returned a non-Failure value that was still null;
        // string concatenation then prints it as "null".
        Throwable firstError = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        Throwable secondError = original instanceof Result.Failure ? ((Result.Failure) original).exception : null;

        // The message joins both errors' toString values with a newline; neither Throwable is
        // attached as a cause.
        throw new HelperLoadException(firstError + "\n" + secondError);
    }

    /**
     * With generate false, Room builds a plain database with the default open helper. With
     * generate true, the encrypted helper factory is installed before build. In both cases a
     * schema version change drops and recreates the tables, because of
     * fallbackToDestructiveMigration.
     */
    public static QuavidorDatabase createDatabase(Context context, boolean generate) throws HelperLoadException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        // Lowercasing under Locale.ROOT keeps the database name the same whatever the device
        // locale.
        RoomDatabase.Builder<QuavidorDatabase> builder = Room.databaseBuilder(context, QuavidorDatabase.class, "jksoldb".toLowerCase(Locale.ROOT))
                .fallbackToDestructiveMigration();

        if (generate) {
            String packageName = context.getPackageName();
            // PBEKeySpec reads this as the key length in bits.
            int keyLength = ValueLookup.intValue(20680);

            String cipherTransformation = ValueLookup.stringValue("category");
            String keyAlgorithm = ValueLookup.stringValue("filters");
            String keyFactoryAlgorithm = ValueLookup.stringValue("classes");

            String digestAlgorithm = ValueLookup.stringValue("communication_error");
            String randomAlgorithm = ValueLookup.stringValue("compression_level");
            // The IV array's length comes from ValueLookup; nothing writes to it, so it stays
            // zero-filled and is the same on every call.
            byte[] ivBytes = new byte[ValueLookup.intValue(5)];

            // Throws NoSuchAlgorithmException for an unknown algorithm name, before the stored
            // secret is read.
            SecureRandom secureRandom = SecureRandom.getInstance(randomAlgorithm);
            IvParameterSpec iv = new IvParameterSpec(ivBytes);
            Charset charset;
            String enc;

            // The database password is the stored secret, hashed, stretched with the package name and encrypted
            try {
                // If ContextValues.read returns null, getBytes below throws NullPointerException,
                // which the catch turns into CryptoSetupException.
                String realPassword = ContextValues.read(context, ValueLookup.stringValue("succeeded"));
                MessageDigest digest = MessageDigest.getInstance(digestAlgorithm);
                charset = Charsets.UTF_8;
                digest.update(realPassword.getBytes(charset));
                // The digest bytes are Base64-encoded without padding, and those characters become
                // the PBE password.
                char[] password1 = Base64.encodeToString(digest.digest(), Base64.NO_PADDING).toCharArray();
                SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(keyFactoryAlgorithm);
                // The UTF-8 bytes of the package name serve as the salt, so the same secret gives
                // a different key under a different application id.
                byte[] salt = packageName.getBytes(charset);
                // The key is stretched with one iteration; changing the iteration count, salt or
                // key length changes keyBytes and therefore password2.
                byte[] keyBytes = secretKeyFactory.generateSecret(new PBEKeySpec(password1, salt, 1, keyLength)).getEncoded();
                SecretKeySpec keyspec = new SecretKeySpec(keyBytes, keyAlgorithm);
                // The encrypted plaintext is the fixed database name; its Base64 ciphertext
                // becomes the database password.
                byte[] plainText = "jksoldb".getBytes(charset);
                Cipher cipher = Cipher.getInstance(cipherTransformation);
                cipher.init(Cipher.ENCRYPT_MODE, keyspec, iv, secureRandom);
                // Base64.DEFAULT pads the output and ends it with a newline, and those characters
                // become part of password2.
                enc = Base64.encodeToString(cipher.doFinal(plainText), Base64.DEFAULT);
            } catch (NullPointerException nullException) {
                throw new CryptoSetupException(nullException);
            }

            // charset is always assigned here, because the only other way out of the try block is
            // the rethrow.
            byte[] password2 = enc.getBytes(charset);

            QuavidorDatabase sharedInstance = QuavidorDatabase.INSTANCE;

            // If neither loader attempt yields a helper, this throws HelperLoadException and build
            // is never reached.
            SupportSQLiteOpenHelper.b_2 openHelper = QuavidorDatabaseFactory.loadOpenHelper(password2);

            builder.openHelperFactory(new EncryptedHelperFactory(openHelper));
        }

        QuavidorDatabase database = builder.build();

        // Stores are attached after build, so they are set on the finished instance through plain
        // field assignment.
        attachStores(context, database);

        return database;
    }

    /**
     * Creates each store, opens its source with SourceProvider and assigns the store to the
     * database field. The primary source name is the literal "generate"; the secondary name comes
     * from the store's own nameLazy.
     */
    private static void attachStores(Context context, QuavidorDatabase quavidorDatabase) {

        PrimaryStore primaryStore = new PrimaryStore();
        primaryStore.source = SourceProvider.open(context, "generate");
        quavidorDatabase.primaryStore = primaryStore;


        SecondaryStore secondaryStore = new SecondaryStore();
        secondaryStore.source = SourceProvider.open(context, (String) secondaryStore.nameLazy.getValue());
        quavidorDatabase.secondaryStore = secondaryStore;
    }

}
