// Stand-in for Hilt-generated code: HiltIntroFragment's injector (it injects nothing, so it declares nothing).
package app.onboarding;

public interface HiltIntroFragmentInjector {
}
