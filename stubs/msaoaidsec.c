/* Stand-in for the MSA OAID SDK's native library, loaded by MainApplication.onCreate as
 * msaoaidsec. It holds no device code: loading it only reports the JNI version it needs. */
int JNI_OnLoad(void *vm, void *reserved)
{
    return 0x00010006; /* JNI_VERSION_1_6 */
}
