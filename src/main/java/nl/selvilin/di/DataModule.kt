/*
 * Registers the app's data layer with Koin: the database and its DAOs, the HTTP and JSON stack,
 * the repositories, the key-store and token helpers, and analytics. Every definition here uses
 * single, so Koin builds each one lazily on first request and then reuses it. Each bare get() is
 * resolved from the container by the declared type of the constructor or factory parameter it
 * fills. Because resolution happens at injection time, one module can depend on definitions from
 * another module listed anywhere in modules.
 */
package nl.selvilin.di

import com.zenrelia.innolib.data.UserAgentInterceptor
import com.zenrelia.innolib.data.UserAgentParameters
import com.zenrelia.innolib.encryptedpreferences.KeystoreEncrypterBuilder
import com.zenrelia.innolib.encryptedpreferences.encryption.encrypter.KeyStoreEncrypter
import com.squareup.moshi.Moshi
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import nl.selvilin.PreferencesDao
import nl.selvilin.analytics.AppcenterAnalytics
import nl.selvilin.api.JWTHandler
import nl.selvilin.api.JWTManager
import nl.selvilin.api.utility.NetworkBuilder
import nl.selvilin.api.utility.NetworkManager
import nl.selvilin.api.utility.RetryMessagesUtility
import nl.selvilin.api.utility.Validator
import nl.selvilin.config.DataConfigProvider
import nl.selvilin.db.DB
import nl.selvilin.db.DatabaseProvider
import nl.selvilin.db.dao.AppointmentDao
import nl.selvilin.db.dao.IdentificationDao
import nl.selvilin.db.dao.MessageDao
import nl.selvilin.db.dao.ProfileDao
import nl.selvilin.domain.repository.AppointmentProvider
import nl.selvilin.domain.repository.ChatMigrationProvider
import nl.selvilin.domain.repository.ChatProvider
import nl.selvilin.domain.repository.EhicProvider
import nl.selvilin.domain.repository.GeneralPracticeProvider
import nl.selvilin.domain.repository.MigrationProvider
import nl.selvilin.domain.repository.ProfileProvider
import nl.selvilin.domain.repository.SessionProvider
import nl.selvilin.domain.repository.TriageProvider
import nl.selvilin.domain.repository.UserProvider
import nl.selvilin.repository.AppointmentRepository
import nl.selvilin.repository.ChatMigrationRepository
import nl.selvilin.repository.ChatRepository
import nl.selvilin.repository.EhicRepository
import nl.selvilin.repository.GeneralPracticeRepository
import nl.selvilin.repository.MigrationRepository
import nl.selvilin.repository.ProfileRepository
import nl.selvilin.repository.SessionRepository
import nl.selvilin.repository.TriageRepository
import nl.selvilin.repository.UserRepository
import nl.selvilin.selftest.SelfTestDataKoin
import nl.selvilin.utilities.EncryptedFileUtil
import nl.selvilin.utilities.NetworkStatusListener

object DataModule {
    /**
     * The last two arguments come from the container, matched to the parameter types of
     * DatabaseProvider.provide. The database name comes from DataConfigProvider, which must be
     * registered before the first DB request.
     */
    private val db = module {
        single<DB> {
            DatabaseProvider.provide(
                androidContext(),
                get<DataConfigProvider>().databaseName,
                get(),
                get()
            )
        }
    }

    private val network = module {
        single<OkHttpClient> {
            NetworkBuilder.newOkHttpClientInstance()
        }
        single<Moshi> {
            NetworkBuilder.newMoshiInstance()
        }
        single<Retrofit> {
            // Both arguments are resolved by the parameter types of newRetrofitInstance. They
            // therefore reuse the singletons declared above rather than building new ones.
            NetworkBuilder.newRetrofitInstance(get(), get())
        }
        single<NetworkManager> {
            NetworkManager(get(), get(), get(), get(), get(), get())
        }
        // The app version is looked up under the appVersion qualifier. A bare String has no unique
        // type of its own, so get<String>() alone could not pick it out.
        single<UserAgentInterceptor> {
            val dataConfigProvider: DataConfigProvider = get()
            val userAgentParameters = UserAgentParameters(
                labelCode = dataConfigProvider.labelCode,
                appVersion = get<String>(named("appVersion"))
            )
            UserAgentInterceptor(userAgentParameters)
        }
    }

    private val daos = module {
        // Every DAO is taken from the one DB singleton, so all of them share a single database
        // instance. Whichever DAO is requested first triggers the database build.
        single<MessageDao> { get<DB>().messageDao() }
        single<ProfileDao> { get<DB>().profileDao() }
        single<IdentificationDao> { get<DB>().identificationDao() }
        single<AppointmentDao> { get<DB>().appointmentDao() }
        // Without an explicit type argument, PreferencesDao is bound under its own class.
        single { PreferencesDao(androidContext()) }
    }

    /**
     * Each repository is bound only under its provider interface. Code must inject
     * SessionProvider, ChatProvider and the rest, because asking for the concrete repository class
     * will not resolve.
     */
    private val repositories = module {
        single<SessionProvider> {
            SessionRepository(get(), get(), get())
        }
        single<ChatProvider> {
            // ContentResolver and File values are read from the Android context when the
            // repository is created, not taken from the graph. If two constructor parameters share
            // a type, both receive the same singleton.
            ChatRepository(get(), get(),get(),get(),get(),get(), androidContext().contentResolver, get(), get())
        }
        single<ProfileProvider> {
            ProfileRepository(get(), get())
        }
        single<MigrationProvider> {
            MigrationRepository(androidContext(), get(), get(), get(), get(), get(), get())
        }
        single<ChatMigrationProvider> {
            ChatMigrationRepository(get(), get(), get(), get(), get(), androidContext().filesDir)
        }
        single<UserProvider> {
            UserRepository(get(), get(), get(), get(), get(), get(), get(), get())
        }
        single<AppointmentProvider> {
            AppointmentRepository(get(), get(), get(), get(), get())
        }
        single<TriageProvider> {
            TriageRepository(get(), get(), get(), androidContext().contentResolver, androidContext().filesDir, get())
        }
        single<EhicProvider> {
            EhicRepository(get(), get(), get(), androidContext().contentResolver)
        }
        single<GeneralPracticeProvider> {
            GeneralPracticeRepository(get(), get(), get(), get())
        }
    }

    private val utils = module {
        // The encrypter is built once with the applicationId from DataConfigProvider. Every
        // consumer of KeyStoreEncrypter therefore shares the same instance.
        single<KeyStoreEncrypter> {
            KeystoreEncrypterBuilder(
                androidContext(),
                get<DataConfigProvider>().applicationId
            )
                .build()
        }
        single<JWTHandler> {
            JWTManager(get(), get())
        }
        // Validator is exposed to the graph only as an OkHttp Authenticator. Injection points must
        // ask for Authenticator, not Validator.
        single<Authenticator> {
            Validator(get(), get(), get())
        }
        single<NetworkStatusListener> {
            NetworkStatusListener(androidContext())
        }
        single<RetryMessagesUtility> {
            RetryMessagesUtility(get(), get(), get(), get(), androidContext().contentResolver)
        }
        single<EncryptedFileUtil> {
            EncryptedFileUtil(androidContext())
        }
    }

    private val analytics = module {
        single<AppcenterAnalytics> {
            AppcenterAnalytics()
        }
    }

    /**
     * This is the only public member. It joins the six private modules with
     * SelfTestDataKoin.modules, and the order in the list does not affect how dependencies are
     * resolved.
     */
    val modules: List<Module> = listOf(
        daos,
        db,
        repositories,
        utils,
        network,
        analytics
    ) + SelfTestDataKoin.modules
}
