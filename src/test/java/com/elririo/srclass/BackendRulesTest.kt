package com.elririo.srclass

import backend.BackendServer
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.utils.Resource
import io.appwrite.Client
import io.appwrite.Query
import io.appwrite.services.Databases
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BackendRulesTest {
    private val repo get() = CSESRepository(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() = TestBackend.reset()

    @Test
    fun phoneCodeIsCheckedAndUsedOnce() = runBlocking {
        val uid = repo.login("9000000002").data!!
        val code = BackendServer.lastCode("+919000000002")
        assertTrue(repo.signupUpdate(uid, if (code == "000000") "111111" else "000000") is Resource.Error)
        assertNull(repo.getUser().data)
        assertTrue(repo.signupUpdate(uid, code) is Resource.Success)
        assertEquals("u_student", repo.getUser().data!!.id)
        assertTrue(repo.signupUpdate(uid, code) is Resource.Error)
    }

    @Test
    fun queriesFilterAndOrder() = runBlocking {
        val c = ApiConstants3()
        val db = Databases(Client(RuntimeEnvironment.getApplication()).setProject(c.PROJECT_ID).setEndpoint(c.ENDPOINT))
        suspend fun ids(vararg q: String) = db.listDocuments(c.DATABASE_ID, c.CSES_COLLECTION_ID, q.toList()).documents.map { it.id }

        assertEquals(listOf("c_science", "c_math", "c_ssc", "c_physics12"), repo.allCourses().data!!.map { it.id })
        assertEquals(listOf("c_physics12", "c_ssc"), ids(Query.lessThan("priority", 2), Query.orderAsc("priority")))
        assertEquals(listOf("c_science"), ids(Query.greaterThan("priority", 2)))
        assertEquals(listOf("c_math", "c_science"), ids(Query.contains("category", "class10th"), Query.orderAsc("priority")))
        assertEquals(listOf("c_physics12"), ids(Query.equal("isPublished", false)))
        assertEquals(listOf("c_science", "c_math", "c_ssc"), ids(Query.notEqual("isPublished", false), Query.orderDesc("priority")))
        assertEquals(listOf("c_science", "c_math"), ids(Query.limit(2), Query.orderDesc("priority")))
    }
}
